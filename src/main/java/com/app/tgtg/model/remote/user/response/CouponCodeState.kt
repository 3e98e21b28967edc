/*
 * Defines the four fixed states a coupon code can take.
 */
package com.app.tgtg.model.remote.user.response

enum class CouponCodeState {
    CREATED, CLAIMED, USED, GENERATED_REAL_PURCHASE
}
