/*
 * Requests payment methods for the current item's itemId. A successful response is stored, a
 * Braintree token is taken from it, and its method list and state are published to observers. If
 * there is no item, or the request fails, an error is pushed to the error event instead.
 */
package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import utils.createPaymentMethodsRequest

suspend fun EmbeddedCheckoutViewModel.FetchPaymentMethods() {
    getItem()
        ?.let { item ->
            val itemId: String = item.information.itemId
            // The request body comes from createPaymentMethodsRequest(), so the item id is the
            // only input that varies.
            orderPaymentRepository
                .getPaymentMethods(itemId, createPaymentMethodsRequest())
                .onSuccess { response ->
                    paymentMethodsResponse = response
                    // Only the first provider entry equal to "BRAINTREE" supplies the token; no
                    // match leaves braintreeToken null.
                    braintreeToken = response?.providerResponse
                        ?.firstOrNull { it.provider.equals("BRAINTREE") }
                        ?.brainTreeToken
                        ?.token
                    // A null paymentMethods list is posted as an empty list, so observers never
                    // receive null.
                    paymentMethodsResponse?.let { latestPaymentsEvent.postValue(it.paymentMethods.orEmpty()) }

                    val state: PaymentMethodsState? = paymentMethodsResponse?.state // Get the state from response

                    state?.let { appStateEvent.value = it } // Pass the state
                }
                .onFailure { getErrorEvent().value = it }
        }?: getErrorEvent().setValue(Exception())
}
