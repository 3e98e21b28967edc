/*
 * Enumerates five payment providers as plain constants with no extra data.
 */
package com.app.tgtg.model.remote.order.response

enum class PaymentProvider {
    ADYEN,
    BRAINTREE,
    SATISPAY,
    VOUCHER,
    CHARITY
}
