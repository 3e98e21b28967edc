package com.app.tgtg.model.remote.voucher

import com.app.tgtg.R

/**
 * Each state carries the banner text, banner colour and text colour the voucher screen shows for
 * it. The PENDING text takes the date the voucher becomes valid.
 */
enum class VoucherState(val stateString: Int, val bannerColor: Int, val textColor: Int) {
    ACTIVE(R.string.voucher_details_state_active, R.color.primary_30, R.color.neutral_10),
    PENDING(R.string.voucher_details_state_pending, R.color.beige_10, R.color.neutral_80),
    EXPIRED(R.string.voucher_details_state_expired, R.color.neutral_60, R.color.neutral_10)
}
