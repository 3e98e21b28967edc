package voucherdetail

import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel
import holder.ValueHolder

// Loads the voucher details and publishes them paired with the voucher id, or the error.
suspend fun fetchVoucherDetails(
    voucherViewModel: VoucherDetailViewModel, 
    voucherUuid: String
) {
    // Success and failure publish to different streams, so the observer of details never sees the
    // error and vice versa.
    voucherViewModel.repository.getVoucherDetail(voucherUuid).let { result ->
        result.onSuccess { details ->
            voucherViewModel.navigationEvents.value.value = ValueHolder((voucherUuid to details))
        }
        // Errors share loadingState with the filter request, so one observer handles both.
        result.onFailure { thr ->
            voucherViewModel.loadingState.value.value = ValueHolder(thr)
        }
    }
}

// Loads the store filter of a voucher and publishes it paired with the voucher details, or the error.
suspend fun loadVoucherFilter(
    voucherViewModel: VoucherDetailViewModel,
    voucherUuid: String,
    voucherDetails: VoucherDetails
) {
    // The details are passed through so the observer can pick the whitelist or blacklist by filter
    // type.
    voucherViewModel.repository.getFilteredVouchers(voucherUuid).let { result ->
        result.onSuccess { response ->
            voucherViewModel.filterEvents.value.value = ValueHolder((response to voucherDetails))
        }
        result.onFailure { thr ->
            voucherViewModel.loadingState.value.value = ValueHolder(thr)
        }
    }
}
