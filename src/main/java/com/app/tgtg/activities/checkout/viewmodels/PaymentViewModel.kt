package com.app.tgtg.activities.checkout.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.adyen.CancelledModel
import app.checkout.adyen.OrderPaymentRepository
import app.checkout.adyen.PaymentProviderAndOperations
import app.checkout.adyen.SealedModel
import app.checkout.adyen.Success
import app.checkout.adyen.TextModel
import app.checkout.payment.handlePaymentResponse
import app.checkout.payment.runPaymentActionPolling
import app.payment.ResumePaymentData
import app.ui.KeystoreCipher
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tracking.EventTrackingManager
import app.checkout.adyen.PaymentMethodAction
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import org.json.JSONObject

/**
 * The payment of a reserved order: sends the authorization the payment screen got from the
 * provider, then waits (polling the server) until the payment and the order are paid. What
 * happens on the way, the provider's next action included, reaches the screen as
 * [paymentEvents]; the order only counts as paid once the server says so.
 */
class PaymentViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val orderPaymentRepository: OrderPaymentRepository,
    val keystoreCipher: KeystoreCipher,
    val tracking: EventTrackingManager,
) : AndroidViewModel(application) {

    val savedState: SavedStateHandle get() = savedStateHandle

    /** The steps and outcome of the payment (provider action, success, failure, time-out). */
    val paymentEvents = MutableLiveData<SealedModel>()

    private val errorEvents = MutableLiveData<SealedModel>()

    /** False while an additional authorization is being sent. */
    var isProcessing = true

    /** The delayed retry of an additional authorization that could not reach the server. */
    var retryJob: Job? = null

    /** What the server keeps to confirm a stored card with biometrics next time. */
    var biometrics: BiometricsResponse? = null

    /** How long a payment may stay unpaid before the screen is told it timed out. */
    var pollingTimeoutMillis = 5 * 60 * 1000L

    /** Failures of sending an additional authorization. */
    fun errors(): MutableLiveData<SealedModel> = errorEvents

    /** The payment being waited for, once the server made one. */
    fun currentPaymentId(): String? = savedStateHandle["paymentId"]

    /** The reference the payment screen gave with the authorization (the provider's device data). */
    fun paymentReference(): String? = savedStateHandle["paymentReference"]

    /**
     * Pays [orderId] with the provider's authorization [payload] for [paymentMethods]; the outcome
     * arrives as [paymentEvents].
     */
    fun startAuthorization(
        payload: AuthorizationPayload,
        paymentMethods: PaymentMethods,
        reference: String,
        priceOfOrder: Long,
        orderId: String,
    ) {
        savedStateHandle["paymentReference"] = reference
        viewModelScope.launch { handlePaymentResponse(orderId, payload, paymentMethods, priceOfOrder) }
    }

    /** Keeps what is needed to go on waiting for the payment after the provider's action. */
    fun saveResumePaymentData(
        priceOfOrder: Long,
        paymentMethods: PaymentMethods,
        orderId: String,
        paymentId: String,
        hasBeenRedirected: Boolean,
    ) {
        savedStateHandle["resumePaymentData"] = ResumePaymentData(priceOfOrder, paymentMethods, orderId, paymentId, hasBeenRedirected)
    }

    /** Goes on waiting for the payment once the shopper is back from the provider's action. */
    fun resumePayment() {
        val resumeData = savedStateHandle.get<ResumePaymentData>("resumePaymentData") ?: return
        viewModelScope.launch { runPaymentActionPolling(resumeData) }
    }

    /**
     * Waits until the payment is authorized (true). A failed or aborted payment, a provider action
     * the shopper must take first and the time-out end the wait (false) with their event.
     */
    suspend fun awaitPaymentAuthorization(paymentId: String): Boolean {
        val start = System.currentTimeMillis()
        var pollDelay = 0L
        while (true) {
            delay(pollDelay)
            val payment = orderPaymentRepository.getPaymentDetails(paymentId).getOrNull()
            when (payment?.state) {
                OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.PAID, OrderState.REDEEMED -> return true
                OrderState.FAILED, OrderState.ABORTED -> {
                    paymentEvents.value = TextModel(payment.failureReason)
                    return false
                }
                OrderState.USER_ABORTED -> {
                    paymentEvents.value = CancelledModel.INSTANCE
                    return false
                }
                OrderState.ADDITIONAL_AUTHORIZATION_REQUIRED -> {
                    // The poller posts the provider's action and goes on waiting itself.
                    savedStateHandle.get<ResumePaymentData>("resumePaymentData")?.let { runPaymentActionPolling(it) }
                    return false
                }
                else -> Unit
            }
            if (System.currentTimeMillis() - start > pollingTimeoutMillis) {
                paymentEvents.value = PaymentProviderAndOperations.Fail.TimeOut
                return false
            }
            // 1 second more per round, at most 5 seconds between polls.
            pollDelay = minOf(pollDelay + 1000L, 5000L)
        }
    }

    /**
     * Waits until the server counts the order as paid (true); a given-up order or the time-out
     * end the wait (false).
     */
    suspend fun pollOrderStatus(orderId: String?): Boolean {
        if (orderId == null) return false
        val start = System.currentTimeMillis()
        var pollDelay = 0L
        while (true) {
            delay(pollDelay)
            val state = orderPaymentRepository.fetchOrderDetails(orderId).getOrNull()?.state
            when (state) {
                OrderInfo.OrderInfoState.PAID, OrderInfo.OrderInfoState.REDEEMED -> return true
                OrderInfo.OrderInfoState.ABORTED, OrderInfo.OrderInfoState.USER_ABORTED, OrderInfo.OrderInfoState.CANCELLED -> {
                    paymentEvents.value = CancelledModel.INSTANCE
                    return false
                }
                else -> Unit
            }
            if (System.currentTimeMillis() - start > pollingTimeoutMillis) {
                paymentEvents.value = PaymentProviderAndOperations.Fail.TimeOut
                return false
            }
            pollDelay = minOf(pollDelay + 1000L, 5000L)
        }
    }

    /**
     * The shopper pays with the saved [method] without biometrics: the screen opens the provider's
     * own form for it.
     */
    fun onPaymentMethodSelected(method: PaymentMethods) {
        paymentEvents.value = PaymentMethodAction(PaymentMethod.SERIALIZER.deserialize(JSONObject(method.adyenPayload!!)))
    }

    /** The card's biometric secret could not be read: [method] is paid the way without biometrics. */
    fun onError(method: PaymentMethods) = onPaymentMethodSelected(method)

    /** The order is paid: the screen goes on to the purchase's success page. */
    fun onPaymentSuccess(orderId: String) {
        paymentEvents.value = Success(orderId)
    }

    /** The item being paid for, as the server has it now (its stock included). */
    val item = MutableLiveData<Item>()

    fun loadItem(itemId: String) {
        viewModelScope.launch { readItem(itemId)?.let { item.value = it } }
    }

    /** The item [itemId] as the server has it now, or null when it can't be read. */
    suspend fun readItem(itemId: String): Item? {
        val users = orderPaymentRepository.userRepository
        return users.apiService.getItem(itemId, ItemRequest(users.getUser().userId)).getOrNull()
    }

    /**
     * Gives the order up: its payment was cancelled by the shopper or failed. The server puts the
     * items back on sale and answers how it went (null: no answer). The screen calls it from its
     * activity's scope, as it goes on after the payment sheet is gone.
     */
    suspend fun abortOrder(orderId: String): AbortState? = orderPaymentRepository.cancelOrder(orderId).getOrNull()?.state

    /** How many of the item the paid order holds (1 when the server does not say). */
    suspend fun paidQuantity(orderId: String): Int =
        orderPaymentRepository.userRepository.apiService.getOrder(orderId).getOrNull()?.order?.quantity?.takeIf { it > 0 } ?: 1
}
