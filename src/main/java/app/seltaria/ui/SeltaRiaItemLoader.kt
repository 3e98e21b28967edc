/*
 * onStart action for the countdown flow: it runs FlashSaleTimeTextLambda on the main dispatcher
 * and emits no value itself.
 */
package app.seltaria.ui

import androidx.compose.runtime.MutableState
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SeltaRiaItemLoader(
  private val timeMillis: Long,
  private val state: MutableState<Boolean>,
  private val activity: SeltaRiaItemActivity,
) : suspend (FlowCollector<Long>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Long>) {
    // withContext waits for the lambda to finish, so the countdown's first value is held back
    // until it returns.
    withContext(Dispatchers.Main, FlashSaleTimeTextLambda(timeMillis, state, activity, null) as suspend CoroutineScope.() -> Any?)
  }
}
