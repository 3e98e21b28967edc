// R8 short name of the fixed size of a constraint (constraintlayout-compose's Dimension.value), as the
// compiled Compose bodies build it: x0_2(dp, flags), handed to l2.u_2.
package app.ui.lambdas

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [value] dp; the [flags] of the release build's lambda do not change it. */
fun x0_2(value: Int, flags: Int): Dp = value.dp
