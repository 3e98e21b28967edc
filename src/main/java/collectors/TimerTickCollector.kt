// The flash sale countdown's collector: each second's remaining time is shown as the page's time text.
package collectors

import androidx.compose.runtime.MutableState
import app.seltaria.ui.FlashSaleTimeTextCopyLambda
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Kind 2: writes the text for each collected value (the time left) into [state] on the main dispatcher. */
class TimerTickCollector(
    private val state: MutableState<*>,
    private val kind: Int,
    private val activity: SeltaRiaItemActivity,
) : FlowCollector<Long> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Long) {
        when (kind) {
            2 -> withContext(Dispatchers.Main, FlashSaleTimeTextCopyLambda(value, state, activity, null) as suspend CoroutineScope.() -> Any?)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
