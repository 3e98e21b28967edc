/*
 * Asks the order repository to emit changed orders, passing true.
 */
package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel

internal suspend fun toggleSyncState(viewModel: MainActivityViewModel) {
    viewModel.orderRepository.emitChangedOrders(true)
}
