package app.compose.lambdas2

import app.lambdas.l0_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import l2.a_2
import l2.u_2
import me.i_2
import l2.*

/**
 * Common parent providing the invoke entry point.
 */
abstract class ConstrainActionBase(
  protected val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

  override fun invoke(scope: ConstrainScope) {
    applyConstraints(scope)
  }

  /** Applies layout constraints for this helper. */
  protected abstract fun applyConstraints(scope: ConstrainScope)
}

/**
 * Variant that links the scope's `e` anchor to the reference's `e` anchor.
 */
class BaselineJustifier(reference: ConstrainedLayoutReference) : ConstrainActionBase(reference) {

  override fun applyConstraints(scope: ConstrainScope) {
    val edge = scope.e
    // Zero margin with flag 6, the same values the aligner uses for its links.
    i_2.e(edge, reference.e, 0f, 6)
  }
}

/**
 * Variant that links the scope's `e` anchor to the reference, its `g` anchor to the
 * parent and then sets the scope's dimension.
 */
class BaselineAligner(reference: ConstrainedLayoutReference) : ConstrainActionBase(reference) {
  override fun applyConstraints(scope: ConstrainScope) {
    i_2.e(scope.e, reference.e, 0f, 6)
    val baseline = scope.c.e
    // Links to the parent's e anchor rather than to the reference, so the scope spans from the
    // reference to the parent.
    i_2.e(scope.g, baseline, 0f, 6)
    // The dimension is set after both links, once the two anchors are in place.
    scope.a(u_2(l0_2.j))
  }
}

/**
 * Variant that links the scope's `d` anchor to the reference's `d` anchor and
 * the scope's `h` anchorable to the reference's `f` anchor.
 */
class FinalizeChain(reference: ConstrainedLayoutReference) : ConstrainActionBase(reference) {
  override fun applyConstraints(scope: ConstrainScope) {
    // Both margin arguments here are 4, unlike the zero margins used by the other helpers.
    i_2.f(scope.d, reference.d, 4, 4)
    // Zero margin and gone margin; the link is queued on the anchorable's task list.
    val link = a_2(0f, 0f, 2, scope.h, reference.f)
    // The link is added directly to the anchorable's list, so invoking this action twice queues
    // two links.
    scope.h.b.add(link)
  }
}
