// R8 short name of the link BaselineAnchorable.linkTo(baseline anchor) makes (constraintlayout-compose); applying it passes through to linkTo
package l2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.BaselineAnchorable
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class a_2(
    private val margin: Float,
    private val goneMargin: Float,
    private val kind: Int,
    private val anchorable: BaselineAnchorable,
    private val anchor: ConstraintLayoutBaseScope.BaselineAnchor,
) {
    fun apply() {
        anchorable.linkTo(anchor, margin.dp, goneMargin.dp)
    }
}
