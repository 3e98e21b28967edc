/*
 * Names voucher kinds, separating user referrals from every other kind.
 */
package com.app.tgtg.model.remote.voucher.response

enum class VoucherType {
    USER_REFERRAL, OTHER
}
