/*
 * Because store.hide() suspends until the hide animation ends, the launched coroutine stays active
 * for that whole animation.
 */
package app.seltaria.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the bottom sheet when launched.
 */
class RefreshCoroutine(
  private val store: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    store.hide()
  }
}
