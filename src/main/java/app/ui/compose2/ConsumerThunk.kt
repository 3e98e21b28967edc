/*
 * Binds a one-argument callback to a fixed item as a no-argument function; every mode value calls
 * action(item).
 */
package app.ui.compose2

import app.feedback.reasons.ComponentHostT

class ConsumerThunk(
    private val action: (ComponentHostT) -> Unit,
    private val item: ComponentHostT,
    private val mode: Int
) : () -> Unit {
  override fun invoke() {
    when (mode) {
      0 -> action(item)
      else -> action(item)
    }
  }
}
