/*
 * Refreshes orders and passes the wrapped result to the event live data's i.
 */
package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel
import holder.ValueHolder

internal suspend fun loadInitialState(viewModel: MainActivityViewModel) {
    viewModel._eventLiveData.i(ValueHolder(viewModel.orderRepository.refreshOrders()))
}
