package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.applyVoucherCoroutine
import app.repository.VoucherRepository
import holder.ValueHolder
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/**
 * Adding a voucher by its code. The server's answer (accepted, or why not) is published once, as
 * an event holding the AddVoucherResponse.
 */
class AddVoucherViewModel(
    val savedStateHandle: SavedStateHandle,
    voucherRepository: VoucherRepository,
    val tracking: EventTrackingManager,
) : ViewModel() {
    val repository = voucherRepository

    val addVoucherResult = lazy { MutableLiveData<ValueHolder>() }

    /** True when the screen is part of the first start (it goes on to Discover, not back). */
    val isOnboarding: Boolean
        get() = savedStateHandle.get<Boolean>("IS_ONBOARDING") ?: false

    fun addVoucher(code: String) {
        viewModelScope.launch { applyVoucherCoroutine(this@AddVoucherViewModel, code) }
    }
}
