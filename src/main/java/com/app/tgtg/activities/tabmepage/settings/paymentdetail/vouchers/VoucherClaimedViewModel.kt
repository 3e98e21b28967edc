package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import tracking.EventTrackingManager

/**
 * The confirmation that a friend's referral voucher was claimed; the voucher comes in the launch
 * arguments under "voucher".
 */
class VoucherClaimedViewModel(
    val savedStateHandle: SavedStateHandle,
    repository: UserRepository,
    val tracking: EventTrackingManager,
) : ViewModel() {
    val userRepository = repository

    val voucher: VoucherDetails?
        get() = savedStateHandle.get<VoucherDetails>("voucher")
}
