// R8 short name of androidx.constraintlayout.compose.DimensionDescription (internal there): builds it from its value symbol
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription

fun u_2(valueSymbol: String): Dimension = DimensionDescription(valueSymbol)

/** A fixed size (Dimension.value) from the fixed size the bodies build (app.ui.lambdas.x0_2). */
fun u_2(value: androidx.compose.ui.unit.Dp): Dimension = Dimension.value(value)
