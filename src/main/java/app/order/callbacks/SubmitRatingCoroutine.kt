/*
 * Sends the rating for orderId through apiService.rateOrder and discards the result.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.order.OrderRatingItem

suspend fun submitRating(model: OrderViewModel, orderId: String, orderRating: OrderRatingItem) {
    model.apiService.rateOrder(orderId, orderRating)
}
