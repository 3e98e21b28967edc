package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.MutableLiveData
import event.EventLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.adyen.OrderPaymentRepository
import app.checkout.payment.FetchPaymentMethods
import app.checkout.payment.LoadPriceCalculations
import app.repository.UserRepository
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.ListOptionType
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.PriceSpecification
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.google.android.gms.internal.measurement.CoroutineUtils
import kotlinx.coroutines.launch
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * The checkout sheet of one item (the item comes in saved state under "item"): price and payment
 * methods for the chosen quantity, reserving the item (an unpaid order the payment screen then
 * pays) and giving a reservation up again.
 */
class EmbeddedCheckoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: UserRepository,
    val tracking: EventTrackingManager,
    val orderPaymentRepository: OrderPaymentRepository,
) : ViewModel() {

    val savedState: SavedStateHandle get() = savedStateHandle

    /** The app-wide settings (terms links, transaction fee) come from the user repository. */
    val configRepository: UserRepository get() = repository

    /** The payment methods the server offers for the item, once loaded (icons row). */
    val latestPaymentsEvent = MutableLiveData<List<PaymentMethods>>()

    /**
     * How loading the payment methods went; SUCCESS binds the checkout. A one-off event: a sheet
     * opened later binds what it loads itself (or what is loaded), not the last sheet's outcome.
     */
    val appStateEvent = EventLiveData<PaymentMethodsState>()

    // The reservation's outcomes are one-off events: the view model is the activity's, so a
    // checkout sheet opened again later must not be handed the last sheet's outcome.

    /** The order was reserved: true pays at once with the default method, false shows the options. */
    val orderEvent = EventLiveData<Boolean>()

    /** The server refused the reservation, and why. */
    val createOrderErrorEvent = EventLiveData<CreateOrderResponse.CreateOrderState>()

    /** True when a reservation failed without a reason the checkout can explain. */
    val finalPaymentsEvent = EventLiveData<Boolean>()

    /** A saved payment method was deleted (true) or not, and its position in the options list. */
    val latestOrdersEvent = MutableLiveData<Pair<Boolean, Int>>()

    /** The result of giving a reservation up. */
    val checkoutStateEvent = EventLiveData<AbortState>()

    /** The delivery address was accepted for the order (manufacturer items). */
    val voucherState = MutableLiveData<Boolean>()

    /** The server doubted or refused fields of the delivery address. */
    val addressValidationEvent = MutableLiveData<UserAddressValidationResponse>()

    private val errorEvent = MutableLiveData<Throwable>()

    var paymentMethodsResponse: PaymentMethodsResponse? = null

    /** The Braintree client token the server sent with the payment methods, for Venmo. */
    var braintreeToken: String? = null

    /** Price specifications and payment methods are loaded. */
    var isLoaded = false

    /** False while the sheet is only shown again (the methods are kept). */
    var shouldLoadPaymentMethods = true

    /** A reservation is being made. */
    var isSubmitting = false

    var userAddress: UserAddress? = null
    var selectedAddress: UserAddress? = null
    var addressValidationResponse: UserAddressValidationResponse? = null

    /** The address form's entered address while its input warning is open. */
    var pendingAddress: UserAddress? = null

    /** Fires true when the address form hands over a kept address. */
    val addressResult: MutableLiveData<events.EventLiveData<Boolean>> = MutableLiveData(events.EventLiveData())

    private var isDonation = false
    private var defaultPaymentMethod: PaymentMethods? = null
    private var selectedPaymentMethod: PaymentMethods? = null

    fun getErrorEvent(): MutableLiveData<Throwable> = errorEvent

    fun getItem(): Item? = savedStateHandle["item"]

    fun getStoreName(): String? = getItem()?.store?.storeName

    fun isManufacturer(): Boolean = getItem()?.itemType == ItemType.MANUFACTURER

    fun isCharity(): Boolean = getItem()?.itemType == ItemType.CHARITY

    /** The checkout takes a donation (three fixed amounts) instead of a quantity. */
    fun getIsEnabled(): Boolean = isDonation

    fun setIsEnabled(donation: Boolean) {
        isDonation = donation
    }

    /** The chosen quantity (or donation amount), 1 until chosen. */
    fun getStep(): Int = savedStateHandle["step"] ?: 1

    fun setStep(step: Int) {
        savedStateHandle["step"] = step
    }

    /** The reserved order, while there is one. */
    fun getOrderId(): String? = savedStateHandle["orderId"]

    fun getLastOrderId(): String? = getOrderId()

    fun getPaymentMethodList(): List<PaymentMethods>? = paymentMethodsResponse?.paymentMethods

    fun getVoucherPaymentMethods(): List<PaymentMethods>? =
        getPaymentMethodList()?.filter { it.paymentType == PaymentType.VOUCHER }

    fun hasVoucherPaymentMethod(): Boolean = !getVoucherPaymentMethods().isNullOrEmpty()

    /** Saved cards that can still pay, the preferred one first. */
    fun getActiveSavedPaymentMethods(): List<PaymentMethods>? =
        getPaymentMethodList()
            ?.filter { it.providerType == "adyenSavedPaymentMethod" && it.cardStatus != CardStatus.EXPIRED }
            ?.sortedByDescending { it.isPreferred }

    fun hasActiveSavedPaymentMethod(): Boolean = !getActiveSavedPaymentMethods().isNullOrEmpty()

    fun getDefaultPaymentMethod(): PaymentMethods? = defaultPaymentMethod

    fun setDefaultPaymentMethod(method: PaymentMethods?) {
        defaultPaymentMethod = method
    }

    fun getSelectedPaymentMethod(): PaymentMethods? = selectedPaymentMethod

    /**
     * A payment went through and may have spent a voucher: the next checkout starts from nothing
     * loaded (no methods, no icons, no default or chosen method, no order of its own), and its own
     * load decides them; a sheet dismissed before reserving then has no paid order to cancel.
     */
    fun forgetPaymentMethods() {
        isLoaded = false
        savedStateHandle.remove<String>("orderId")
        paymentMethodsResponse = null
        defaultPaymentMethod = null
        selectedPaymentMethod = null
        latestPaymentsEvent.value = emptyList()
    }

    fun setSelectedPaymentMethod(method: PaymentMethods) {
        selectedPaymentMethod = method
    }

    /** The price of [quantity] items, as the server calculated it. */
    fun getPriceSpecification(quantity: Int): PriceSpecification? =
        savedStateHandle.get<PriceSpecifications>("priceCalculations")
            ?.priceSpecifications
            ?.firstOrNull { it.quantity == quantity }

    /** The total of [quantity] items as the buttons show it, empty while unknown. */
    fun formatTotal(quantity: Int): String = CoroutineUtils.formatPrice(getPriceSpecification(quantity)?.total)

    /** Loads the price of each quantity and the payment methods, then reports how it went. */
    suspend fun loadPaymentMethods() {
        // Without an item there is no price; the payment methods report that as an error.
        if (getItem() != null) LoadPriceCalculations()
        FetchPaymentMethods()
        isLoaded = paymentMethodsResponse != null
    }

    /**
     * The options page: vouchers and saved cards under their own heading, then every other way
     * to pay.
     */
    fun buildPaymentOptionList(): ArrayList<PaymentMethodWrapper> {
        val methods = getPaymentMethodList().orEmpty().filter { it.paymentType != PaymentType.FAKE_DOOR }
        val (saved, others) = methods.partition {
            it.paymentType == PaymentType.VOUCHER || it.providerType == "adyenSavedPaymentMethod"
        }
        val options = ArrayList<PaymentMethodWrapper>()
        if (saved.isNotEmpty()) {
            options.add(PaymentMethodWrapper(type = ListOptionType.HEADER))
            saved.forEach { options.add(PaymentMethodWrapper(it)) }
        }
        if (others.isNotEmpty()) {
            if (saved.isNotEmpty()) options.add(PaymentMethodWrapper(type = ListOptionType.HEADER))
            others.forEach { options.add(PaymentMethodWrapper(it)) }
        }
        return options
    }

    /**
     * Reserves the chosen quantity of the item. On success the order id is kept and orderEvent
     * tells whether to pay with the default method ([payWithDefault]) or to show the options;
     * a refusal goes to createOrderErrorEvent.
     */
    fun setDefaultFlag(payWithDefault: Boolean) {
        val item = getItem()
        if (item == null) {
            errorEvent.value = IllegalStateException("No item to reserve")
            return
        }
        isSubmitting = true
        viewModelScope.launch {
            orderPaymentRepository.createOrder(item.information.itemId, getStep())
                .onSuccess { response ->
                    val order = response.order
                    when {
                        response.state == CreateOrderResponse.CreateOrderState.SUCCESS && order != null -> {
                            savedStateHandle["orderId"] = order.orderId
                            orderEvent.value = payWithDefault
                        }
                        response.state != null && response.state != CreateOrderResponse.CreateOrderState.SUCCESS ->
                            createOrderErrorEvent.value = response.state
                        else -> finalPaymentsEvent.value = true
                    }
                }
                .onFailure { errorEvent.value = it }
            isSubmitting = false
        }
    }

    /**
     * Gives the reserved order up (the payment was left or failed), so its items go back on sale;
     * checkoutStateEvent gets the result.
     */
    fun loadOrder() {
        val orderId = getOrderId() ?: return
        viewModelScope.launch {
            orderPaymentRepository.cancelOrder(orderId)
                .onSuccess { response ->
                    if (response.state == AbortState.SUCCESS || response.state == AbortState.ALREADY_ABORTED) {
                        savedStateHandle.remove<String>("orderId")
                    }
                    response.state?.let { checkoutStateEvent.value = it }
                }
                .onFailure { errorEvent.value = it }
        }
    }

    /** Deletes a saved card shown at [position] of the options list; latestOrdersEvent gets the result. */
    fun deletePaymentMethod(method: PaymentMethods, position: Int) {
        viewModelScope.launch {
            val request = DeleteCardRequest(method.paymentProvider, method.cardIdentifier, repository.getUser().userId)
            val deleted = repository.apiService.deleteSavedCard(request).isSuccess
            if (deleted) {
                paymentMethodsResponse = paymentMethodsResponse?.copy(
                    paymentMethods = paymentMethodsResponse?.paymentMethods?.filter { it != method }
                )
                if (defaultPaymentMethod == method) defaultPaymentMethod = null
            }
            latestOrdersEvent.value = deleted to position
        }
    }

    fun trackEvent(action: TrackingAction, extras: Map<EventParam, Any?>?) = tracking.trackEvent(action, extras)

    fun trackCheckoutScreen(pageIndex: Int) {
        if (pageIndex == 0) tracking.trackEvent(TrackingAction.SCREEN_NEED_TO_KNOW, mapOf(EventParam.ITEM_ID to getItem()?.information?.itemId))
    }
}
