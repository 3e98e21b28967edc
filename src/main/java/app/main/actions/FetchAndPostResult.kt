/*
 * Cancels the order for query and posts the wrapped result; on any throw, nothing is posted.
 */
package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel
import holder.ValueHolder

internal suspend fun fetchAndPostResult(viewModel: MainActivityViewModel, query: String) {
    try {
        viewModel.resultLiveData.postValue(ValueHolder(viewModel.orderRepository.cancelOrder(query)))
    } catch (e: Throwable) {
        /* pass */
    }
}
