/*
 * Forwards checkout calls to ApiService, wrapping plain arguments in the request objects each
 * endpoint takes. Every method except getPriceSpecifications returns the API call's result
 * directly. The class keeps no state beyond its injected dependencies, so it enforces no call
 * order. Each read of bioDataDao builds a new BioDataDao over the receipt DAO's database, which is
 * cast to LocalDatabase and throws ClassCastException if it is any other type.
 */
package app.checkout.adyen

import api.ApiService
import app.repository.UserRepository
import com.app.tgtg.model.remote.item.requests.PriceCalculationsRequest
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.Authorization
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import store.ReceiptDao
import app.consent.state.BioDataDao
import com.app.tgtg.gateway.local.LocalDatabase

/**
 * Thin wrapper over ApiService for checkout calls. The saved cards' biometric secrets are read
 * through [bioDataDao], over the database of the receipt DAO the component passes.
 */
class OrderPaymentRepository(
    private val bioMetricDao: ReceiptDao,
    private val apiService: ApiService,
    val userRepository: UserRepository
) {

    /** The saved cards' secrets (the biodata table), in the receipt DAO's database. */
    val bioDataDao: BioDataDao get() = BioDataDao(bioMetricDao.database as LocalDatabase)

    suspend fun getPaymentMethods(orderId: String, paymentMethod: PaymentMethodsRequest) =
        apiService.getItemPaymentMethods(orderId, paymentMethod)

    suspend fun getPaymentDetails(orderId: String) = apiService.getPayment(orderId)

    /**
     * The item count goes into CreateOrderRequest unchecked, so zero or negative values reach the
     * API as given.
     */
    suspend fun createOrder(id: String, itemCount: Int) =
        apiService.createOrder(id, CreateOrderRequest(itemCount))

    suspend fun fetchOrderDetails(orderId: String) = apiService.getOrderStatus(orderId)

    suspend fun fetchOrder(id: String) = apiService.getBiometrics(id)

    /**
     * CancelOrderRequest is built with no arguments, so only the id differs between calls.
     */
    suspend fun cancelOrder(id: String) =
        apiService.abortOrder(id, CancelOrderRequest())

    /**
     * This is the only method that unwraps its response: getOrNull gives null when there is no
     * value, so callers must handle null.
     */
    suspend fun getPriceSpecifications(id: String, optIn: Boolean): PriceSpecifications? =
        apiService.getPriceSpecifications(id, PriceCalculationsRequest(optIn)).getOrNull()

    /**
     * Nests the payload, 3-D Secure payload and fingerprint in an Authorization inside
     * CreatePaymentRequest; a null 3-D Secure payload or fingerprint is passed on as null.
     */
    suspend fun createPayment(
        orderId: String,
        payload: AuthorizationPayload,
        threeDSecurePayload: String?,
        fingerprint: String?,
    ) = apiService.createOrderPayment(
        orderId,
        CreatePaymentRequest(Authorization(payload, threeDSecurePayload, fingerprint))
    )

    /**
     * Unlike in createPayment, the fingerprint is required here and is sent with the payload in
     * AdditionalAuthRequest.
     */
    suspend fun addAuthorization(
        orderId: String,
        fingerprint: String,
        payload: AuthorizationPayload
    ) = apiService.authorizePaymentAdditional(
        orderId,
        AdditionalAuthRequest(fingerprint, payload)
    )

    suspend fun updateUserAddress(orderId: String, userAddress: UserAddress) =
        apiService.validateAndSetAddress(orderId, userAddress)
}
