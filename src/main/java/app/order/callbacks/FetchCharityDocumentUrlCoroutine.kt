/*
 * Returns the charity pickup document URL from the fetched order info, or null when the fetch
 * fails.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel

suspend fun FetchCharityDocumentUrlCoroutine(
    model: OrderViewModel,
    orderId: String
): String? = model.orderRepository.fetchOrderInfo(orderId).getOrNull()?.charityPickupDocumentUrl
