package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.model.remote.Order
import logging.Logger3

/**
 * Passes [orderList] to the view model's repository and logs the failure, if there is one.
 */
suspend fun MainActivityCoroutine(model: MainActivityViewModel, orderList: List<Order>) {
    // Failure is only logged here, so callers never learn that the orders were not updated.
    val result = model.userRepository.updateOrders(orderList)
    result.onFailure { Logger3.logNetworkError(it) }
}
