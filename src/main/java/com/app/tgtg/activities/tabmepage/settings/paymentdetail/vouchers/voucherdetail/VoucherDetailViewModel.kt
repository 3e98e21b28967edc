package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.VoucherRepository
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import holder.ValueHolder
import kotlinx.coroutines.launch
import voucherdetail.loadVoucherFilter

/**
 * Keeps the launch arguments in savedStateHandle so they outlast recreation; the event sources
 * are created lazily on first access. Each event is a ValueHolder, marked once handled.
 */
class VoucherDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: VoucherRepository
) : ViewModel() {
    /** The loaded voucher: (voucher id, details). */
    val navigationEvents =
        lazy { MutableLiveData<ValueHolder>() }
    /** The voucher's store filter: (filter response, details). */
    val filterEvents =
        lazy { MutableLiveData<ValueHolder>() }
    /** A failed request's error. */
    val loadingState =
        lazy { MutableLiveData<ValueHolder>() }

    fun fetchVoucherFilter(voucherId: String, details: VoucherDetails) {
        viewModelScope.launch { loadVoucherFilter(this@VoucherDetailViewModel, voucherId, details) }
    }

    /** Tells the user a request failed. */
    fun showError(activity: Activity, error: Throwable) {
        Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
    }
}
