/*
 * Defines four refund states as bare constants, with no fields or behavior attached.
 */
package com.app.tgtg.model.remote.support.response

enum class RefundState {
    AUTO_REFUNDED,
    AUTO_REFUND_OFFER_EXPIRED,
    AUTO_REFUND_REFUSED,
    UNKNOWN,
}
