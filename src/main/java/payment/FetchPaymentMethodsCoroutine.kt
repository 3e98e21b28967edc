/*
 * Launches a coroutine that requests the payment methods. On success it posts the response state's
 * enum name and, if present, the method list; on failure it posts an empty list plus the
 * exception.
 */
package payment

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

fun PaymentDetailViewModel.fetchPaymentMethods(paymentMethodsRequest: PaymentMethodsRequest): Job =
    viewModelScope.launch {

        val response = api.listPaymentMethods(paymentMethodsRequest)
        response.onSuccess { paymentMethodsResponse ->
            Logger.d(paymentMethodsResponse.toString())
            paymentMethodsState.postValue(paymentMethodsResponse.state.name)
            // Save/Update Payment Methods
            paymentMethodsResponse.paymentMethods?.let {
                // A null method list posts nothing here, so observers keep the last list they got.
                paymentMethodsLiveData.postValue(it)
            }
        }
        response.onFailure { exception ->
            paymentMethodsLiveData.postValue(ArrayList())
            errorEvent.postValue(exception)

        }
    }
