package app.compose.lambdas2

import l2.v_2
import l2.x_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Common parent providing the invoke entry point.
 */
abstract class SemanticsActionBase(
  protected val config: v_2
) : (SemanticsPropertyReceiver) -> Unit {

  /**
   * Subclasses supply the behaviour; invoke only forwards the receiver.
   */
  override fun invoke(scope: SemanticsPropertyReceiver) {
    applySemantics(scope)
  }

  protected abstract fun applySemantics(scope: SemanticsPropertyReceiver)
}

/** Variant that hands the config to the semantics receiver. */
class AdvanceSegment(config: v_2) : SemanticsActionBase(config) {
  override fun applySemantics(scope: SemanticsPropertyReceiver) {
    // All work is delegated; the receiver passed in is forwarded unchanged along with the stored
    // config.
    x_2.a(scope, config)
  }
}
