// R8 short name of androidx.compose.ui.unit.Density, used by the compiled Compose bodies (dp values as plain floats); passes through to it
package i2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias b_2 = Density

fun Density.y(dp: Float): Int = Dp(dp).roundToPx()

fun Density.Q(px: Float): Float = px.toDp().value
