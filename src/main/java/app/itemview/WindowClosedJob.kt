package app.itemview

import com.app.tgtg.activities.itemview.ItemViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The item's sales window closed while the page was open: its stock and state load again. */
class WindowClosedJob(
    val viewModel: ItemViewViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchAvailableCount(true)
    }
}
