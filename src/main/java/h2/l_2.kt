// R8 short name of androidx.compose.ui.text.style.TextAlign's constructor (boxed; 3 = Center), used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h2

import androidx.compose.ui.text.style.TextAlign

fun l_2(value: Int): TextAlign = TextAlign(value)
