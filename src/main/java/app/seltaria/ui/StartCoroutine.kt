/*
 * Suspends on store.show() until the sheet has finished showing, so the coroutine that launches it
 * completes only after the animation.
 */
package app.seltaria.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the bottom sheet when launched.
 */
class StartCoroutine(
  private val store: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    store.show()
  }
}
