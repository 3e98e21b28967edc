// R8 short name of merged statics: e and f are constraintlayout-compose's HorizontalAnchorable/VerticalAnchorable.linkTo with the $default mask; pass through to it
package me

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

object i_2 {
    /** anchorable.linkTo(anchor, margin); mask bit 2 leaves the margin at its default 0.dp, the gone margin is always default. */
    @JvmStatic
    fun e(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) {
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    /** anchorable.linkTo(anchor, margin) for start/end; same mask as [e]. */
    @JvmStatic
    fun f(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }

    /** [f] with the margin given in whole dp. */
    @JvmStatic
    fun f(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Int, mask: Int) =
        f(anchorable, anchor, margin.toFloat(), mask)
}
