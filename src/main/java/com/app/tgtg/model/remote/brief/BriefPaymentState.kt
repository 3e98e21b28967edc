package com.app.tgtg.model.remote.brief

/**
 * What happened to the payment of a cancelled or refunded order; the REFUNDED_ forms come back from
 * a refund choice.
 */
enum class BriefPaymentState {
    RESERVATION_LIFTED, MONEY_RETURNED, VOUCHER_REINSTATED, REFUNDED_RES_LIFTED, REFUNDED_MONEY_RETURNED, REFUNDED_VOUCHER_REINSTATED
}
