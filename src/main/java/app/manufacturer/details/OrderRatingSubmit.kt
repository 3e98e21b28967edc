/*
 * Passes the order id and rating to apiService.rateOrder; any exception from that call propagates
 * to the caller.
 */
package app.manufacturer.details

import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.model.remote.order.OrderRatingItem

/**
 * Submits the rating for an order.
 */
suspend fun FragmentManufacturerViewModel.rateOrder(orderId: String, rating: OrderRatingItem) {
    apiService.rateOrder(orderId, rating)
}
