/*
 * Collects the activity's screenState with collectLatest, so a newer state cancels a collector
 * call that is still running for the older one.
 */
package app.seltaria.ui

import androidx.compose.runtime.MutableState
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the activity's screen state flow with [SaleCountersCollector]. */
class CollectStateCoroutine(
  private val activity: SeltaRiaItemActivity,
  private val pageState: MutableState<Boolean>,
  private val detailsState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends until screenState completes or the launching coroutine is cancelled; the scope
    // argument is not read.
    activity.screenState.collectLatest(SaleCountersCollector(pageState, detailsState, null) as suspend (Any?) -> Unit)
  }
}
