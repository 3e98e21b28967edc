/*
 * ComposableActionBase stores a modifier, an enabled flag, a click callback and two integers, and
 * acts as a (Composer, Int) -> Unit so it can be handed over wherever such a function is expected.
 * Its invoke forwards to renderContent. Each subclass then calls one Content function, either
 * ClickableButton's or ViewFinder's, with the stored values.
 */
package app.compose.lambdas2

import ak.ClickableButton
import if_.ViewFinder
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import yj.f_2

/**
 * Common parent that holds shared parameters and re-invokes the composable with them.
 */
abstract class ComposableActionBase(
  protected val modifier: Modifier,
  protected val enabled: Boolean,
  protected val onClick: () -> Unit,
  protected val changed: Int,
  protected val defaultFlags: Int
) : (Composer, Int) -> Unit {

  /**
   * The flags given here reach renderContent, but neither subclass passes them on; the stored
   * changed value is used instead.
   */
  override fun invoke(composer: Composer, flags: Int) {
    renderContent(composer, flags)
  }

  abstract fun renderContent(composer: Composer, flags: Int)
}

class ClickableButtonAction(
  modifier: Modifier,
  enabled: Boolean,
  onClick: () -> Unit,
  changed: Int,
  defaultFlags: Int
) : ComposableActionBase(
  modifier,
  enabled,
  onClick,
  changed,
  defaultFlags
) {

  /**
   * changed or 1 sets the lowest bit before f_2.a0 is applied: 6 becomes 7, and 7 stays 7.
   */
  override fun renderContent(composer: Composer, flags: Int) {
    ClickableButton.Content(
      modifier,
      enabled,
      onClick,
      composer,
      f_2.a0(changed or 1),
      defaultFlags
    )
  }
}

class ModifierBuilderScope(
  modifier: Modifier,
  enabled: Boolean,
  onClick: () -> Unit,
  changed: Int,
  defaultFlags: Int
) : ComposableActionBase(
  modifier,
  enabled,
  onClick,
  changed,
  defaultFlags
) {

  override fun renderContent(composer: Composer, flags: Int) {
    // The call has the same shape as in ClickableButtonAction, aimed at ViewFinder.Content
    // instead.
    ViewFinder.Content(
      modifier,
      enabled,
      onClick,
      composer,
      f_2.a0(changed or 1),
      defaultFlags
    )
  }
}
