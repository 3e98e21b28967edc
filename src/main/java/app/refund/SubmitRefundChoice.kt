/*
 * Submits the user's refund choice for the support ticket stored in the view model's saved state,
 * then turns the reply into view-model state. On success it clears loading. For the first refund
 * state it also starts order updates in the background and maps the payment state to an outcome
 * with expected bank processing days. Any other refund state gives an email-confirmed outcome. On
 * failure it clears loading and publishes the error.
 */
package app.refund

import androidx.lifecycle.viewModelScope
import app.contactus.RefundOutcome
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel
import com.app.tgtg.model.remote.brief.BriefPaymentState
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import kotlinx.coroutines.launch

internal class SubmitRefundChoice(
    private val viewModel: AutoRefundViewModel,
    private val refundType: RefundType,
) {
    suspend fun run() {
        // A missing entry is not treated as an error; the request then goes out with a null
        // refunding UUID.
        val supportTicketResponse =
            viewModel.savedStateHandle.get<ConsumerSupportResponse>("supportTicketResponse")

        val request = ConsumerRefundChoiceRequest(
            refundingUuid = supportTicketResponse?.refundingUuid,
            refundType = refundType
        )
        val result = viewModel.supportRepository.submitRefundChoice(request)

        // A Result is either a success or a failure, so only one of the two blocks below runs.
        if (result.isSuccess) {
            val response = result.getOrThrow()
            viewModel.loadingState.value.value = false

            // Only the first refund state leads to the refund outcome handling below
            when (response.refundState.ordinal) {

                // This matches on the enum ordinal, so reordering the refund-state constants
                // changes which state reaches this branch.
                0 -> {
                    // Both coroutines are launched in the view model's scope, and run() does not
                    // wait for them. With no stored order id, neither starts and refreshOnResume
                    // is left as it was.
                    viewModel.savedStateHandle.get<String>("orderid")?.let { orderId ->
                        viewModel.viewModelScope.launch {
                            markOrderRefunded(viewModel, orderId)
                        }
                        val briefOrder = response.briefOrder
                        viewModel.viewModelScope.launch {
                            RefreshOrderState(viewModel, briefOrder).run()
                        }
                        MainActivity.refreshOnResume = true
                    }

                    // Payment states other than the three listed leave refundResult unchanged.
                    when (response.briefOrder.briefRefundOrCancelInfo?.briefPaymentState) {

                        BriefPaymentState.REFUNDED_RES_LIFTED -> {
                            // The !! relies on the when subject: matching a concrete payment state
                            // means briefRefundOrCancelInfo was non-null when it was read.
                            viewModel.refundResult.value.value =
                                Pair(
                                    RefundOutcome.REFUNDED_RES_LIFTED,
                                    response.briefOrder.briefRefundOrCancelInfo!!.expectedBankProcessingDays
                                )
                        }

                        BriefPaymentState.REFUNDED_MONEY_RETURNED -> {
                            viewModel.refundResult.value.value =
                                Pair(
                                    RefundOutcome.REFUNDED_MONEY_RETURNED,
                                    response.briefOrder.briefRefundOrCancelInfo!!.expectedBankProcessingDays
                                )
                        }


                        BriefPaymentState.REFUNDED_VOUCHER_REINSTATED -> {
                            viewModel.refundResult.value.value =
                                Pair(
                                    RefundOutcome.REFUNDED_VOUCHER_REINSTATED,
                                    response.briefOrder.briefRefundOrCancelInfo!!.expectedBankProcessingDays
                                )
                        }
                        else -> {}
                    }
                }

                else -> {
                    // Every other refund state gets the email-confirmed outcome with no
                    // processing-day count.
                    viewModel.refundResult.value.value = Pair(
                        RefundOutcome.EMAIL_CONFIRMED, null
                    )
                }
            }
        }

        result.exceptionOrNull()?.let { error ->
            viewModel.loadingState.value.value = false
            viewModel.errorEvent.value.value = error
        }
    }

}
