package com.app.tgtg.activities.tabmepage.settings.paymentdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import app.repository.UserRepository
import app.repository.VoucherRepository
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.voucher.response.VoucherList
import store.ReceiptDao

/**
 * The user's payment details: the saved cards (active and expired), the payment types the app
 * accepts, and the active vouchers.
 */
class PaymentDetailViewModel(
    repository: VoucherRepository,
    apiService: ApiService,
    val bioDataDao: ReceiptDao,
    repository2: UserRepository,
) : ViewModel() {
    val voucherRepository = repository
    val api = apiService
    val userRepository = repository2

    /** The payment methods the server lists for the user; empty when the request failed. */
    val paymentMethodsLiveData = MutableLiveData<List<PaymentMethods>>()

    /** The state the server answered the payment methods with, e.g. USER_COUNTRY_NOT_SUPPORTED. */
    val paymentMethodsState = MutableLiveData<String>()

    val vouchersLiveData = MutableLiveData<VoucherList>()

    /** Whether deleting a saved card worked, with the card's position in its list. */
    val savedCardDeleted = MutableLiveData<Pair<Boolean, Int>>()

    /** Whether deleting an expired card worked, with the card's position in its list. */
    val expiredCardDeleted = MutableLiveData<Pair<Boolean, Int>>()

    val errorEvent = MutableLiveData<Throwable>()
}
