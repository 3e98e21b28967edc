package com.app.tgtg.model.remote.payment.response

/**
 * Outcome of listing the payment methods for a user or an item.
 */
enum class PaymentMethodsState {
    SUCCESS, NO_PAYMENT_METHODS_AVAILABLE, USER_COUNTRY_NOT_SUPPORTED, UNKNOWN
}
