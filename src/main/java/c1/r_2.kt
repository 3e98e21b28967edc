// R8 short name of androidx.compose.ui.graphics.Color, used by the compiled Compose bodies (colours as plain longs); passes through to it
package c1

import androidx.compose.ui.graphics.Color

typealias r_2 = Color

val Color.a: Long get() = value.toLong()
