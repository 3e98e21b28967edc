/*
 * Launches a coroutine that loads the voucher list from the repository, posting it on success or
 * the exception to errorEvent on failure.
 */
package payment

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import kotlinx.coroutines.launch

fun PaymentDetailViewModel.fetchVouchers() = viewModelScope.launch {
    val response = voucherRepository.fetchVoucherList()
    response.onSuccess {
        vouchersLiveData.postValue(it)
    }
    response.onFailure { exception ->
        errorEvent.postValue(exception)
    }
}
