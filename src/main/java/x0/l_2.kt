// R8 short name of androidx.compose.ui.Modifier, used by the compiled Compose bodies; passes through to it
package x0

import androidx.compose.ui.Modifier

typealias l_2 = Modifier

fun Modifier.j(other: Modifier): Modifier = then(other)
