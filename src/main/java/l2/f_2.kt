// R8 short name of androidx.constraintlayout.compose.ConstrainedLayoutReference; its members pass through to it
package l2

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

typealias f_2 = ConstrainedLayoutReference

/** start */
val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.VerticalAnchor get() = start

/** top */
val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.HorizontalAnchor get() = top

/** end */
val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.VerticalAnchor get() = end

/** bottom */
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom

/** baseline */
val ConstrainedLayoutReference.f: ConstraintLayoutBaseScope.BaselineAnchor get() = baseline
