package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.privacy.UnlockAction
import app.repository.VoucherRepository

/**
 * Keeps the launch arguments in savedState so they outlast recreation; the event sources are
 * created lazily on first access.
 */
class VoucherDetailViewModel(
    val savedState: SavedStateHandle,
    val voucherRepository: VoucherRepository
) : ViewModel() {
    val navigationEvents =
        lazy(UnlockAction.x)
    val toastEvents =
        lazy(UnlockAction.y)
    val loadingState =
        lazy(UnlockAction.w)
}
