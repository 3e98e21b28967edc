/*
 * Deletes the order with the given id through the order repository.
 */
package app.contactus

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel

private suspend fun ContactUsViewModel.resendVerificationEmail(orderId: String) {
    orderRepository.deleteOrderById(orderId)
}
