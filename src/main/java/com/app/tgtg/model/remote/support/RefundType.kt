/*
 * Enumerates three refund options, and declaration order fixes each constant's ordinal.
 */
package com.app.tgtg.model.remote.support

enum class RefundType {
    VOUCHER, ORIGINAL_PAYMENT, REFUSE_REFUND
}
