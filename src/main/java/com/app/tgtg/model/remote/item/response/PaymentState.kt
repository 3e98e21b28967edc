/*
 * Lists the payment states as plain constants, with NONE as a value of its own.
 */
package com.app.tgtg.model.remote.item.response

enum class PaymentState {
    RESERVATION_LIFTED,
    MONEY_RETURNED_TO_USER,
    VOUCHER_REINSTATED,
    PAYMENT_PENDING,
    REFUNDED_TO_USER_BANK_ACCOUNT,
    PENDING_PAY_OUT,
    NONE;
}
