/*
 * Wires the countdown's stages: SeltaRiaItemLoader runs before any value, DebounceCoroutine adds
 * the one-second gap before each value but the first, TimerTickCollector gets every tick, and
 * TimerCompletion runs once the flow ends or is cancelled.
 */
package app.seltaria.ui

import androidx.compose.runtime.MutableState
import collectors.TimerTickCollector
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timer.TimerCompletion

/** Counts down from [itemId] to 0, one value a second, and collects the values. */
class ObserveItemFlowCoroutine(
  private val itemId: Long,
  private val pageState: MutableState<Boolean>,
  private val activity: SeltaRiaItemActivity,
) : suspend (CoroutineScope) -> Unit {
  /**
   * For itemId 3 the collector sees 3 at once, then 2, 1 and 0 a second apart; a negative itemId
   * gives an empty range, yet start and completion still run.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    (itemId downTo 0L)
      .asFlow()
      .onStart(SeltaRiaItemLoader(itemId, pageState, activity))
      .onEach(DebounceCoroutine(itemId))
      .onCompletion(TimerCompletion(pageState, activity))
      .collect(TimerTickCollector(pageState, 2, activity))
  }
}
