package com.app.tgtg.model.remote.voucher

/**
 * Outcome of adding a voucher code.
 */
enum class AddVoucherState {
    OK, NOT_VALID, EXPIRED, ALREADY_USED, NO_ITEMS_LEFT_IN_CAMPAIGN, CAMPAIGN_NOT_ACTIVE, NO_SEATS_LEFT, USER_NOT_ELIGIBLE, USER_REFERRAL_ON_SAME_DEVICE
}
