/*
 * Click action that tracks a source event and then opens the bottom sheet: mode 0 tracks Favorite
 * and launches ReloadCoroutine, every other mode tracks Direction and launches ResumeCoroutine,
 * and both of those show the sheet.
 */
package app.seltaria.ui

import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FavoriteDirectionAction(
  private val activity: SeltaRiaItemActivity,
  private val scope: CoroutineScope,
  private val store: ModalBottomSheetState,
  private val mode: Int,
) : () -> Unit {
  override operator fun invoke() {
    when (mode) {
      0 ->         {
          // Tracking runs synchronously, before launch returns, so the event is recorded before
          // the sheet starts moving.
          SeltaRiaItemActivity.trackSourceEvent(activity, ActivityAction.Favorite)
          scope.launch(block = ReloadCoroutine(store))
      }
      else -> {
          SeltaRiaItemActivity.trackSourceEvent(activity, ActivityAction.Direction)
          scope.launch(block = ResumeCoroutine(store))
      }
    }
  }
}
