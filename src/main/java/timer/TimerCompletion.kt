// The flash sale countdown's end: once the countdown flow completes, the page shows the time text for no time left.
package timer

import androidx.compose.runtime.MutableState
import app.seltaria.ui.FlashSaleDefaultTimeLambda
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Writes the countdown text for 0 ms into [state] on the main dispatcher, whatever ended the flow. */
class TimerCompletion(
    private val state: MutableState<*>,
    private val activity: SeltaRiaItemActivity,
) : suspend (FlowCollector<Long>, Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Long>, cause: Throwable?) {
        withContext(Dispatchers.Main, FlashSaleDefaultTimeLambda(state, activity, null) as suspend CoroutineScope.() -> Any?)
    }
}
