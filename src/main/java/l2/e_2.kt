// R8 short name of androidx.constraintlayout.compose.ConstrainScope; its members pass through to it
package l2

import androidx.constraintlayout.compose.BaselineAnchorable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

typealias e_2 = ConstrainScope

/** parent */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent

/** start */
val ConstrainScope.d: VerticalAnchorable get() = start

/** top */
val ConstrainScope.e: HorizontalAnchorable get() = top

/** end */
val ConstrainScope.f: VerticalAnchorable get() = end

/** bottom */
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** baseline */
val ConstrainScope.h: BaselineAnchorable get() = baseline

/** height = dimension */
fun ConstrainScope.a(dimension: Dimension) {
    height = dimension
}

/** width = dimension */
fun ConstrainScope.b(dimension: Dimension) {
    width = dimension
}

/**
 * The anchorable's queue of links (release build: the task list that older constraintlayout-compose
 * applied later); 1.1 writes a link at once, so a link added here is applied as it is added.
 */
val BaselineAnchorable.b: MutableList<a_2>
    get() = LinkQueue()

class LinkQueue : ArrayList<a_2>() {
    override fun add(element: a_2): Boolean {
        element.apply()
        return super.add(element)
    }
}
