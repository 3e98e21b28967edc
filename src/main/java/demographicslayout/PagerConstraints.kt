package demographicslayout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints of the demographics survey's layout below [above] (its question header): [kind] 1 is
 * the question pager, which fills the rest of the screen; any other kind sits right under [above],
 * at its own height.
 */
class PagerConstraints(
    private val above: ConstrainedLayoutReference,
    private val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(above.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
        if (kind == 1) {
            scope.bottom.linkTo(scope.parent.bottom)
            scope.height = Dimension.fillToConstraints
        }
    }
}
