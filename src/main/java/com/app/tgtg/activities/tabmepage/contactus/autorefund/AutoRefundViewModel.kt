package com.app.tgtg.activities.tabmepage.contactus.autorefund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.coroutines.OrderRepository
import app.refund.SubmitRefundChoice
import app.repository.SupportRepository
import app.consent.state.BriefOrderDao
import app.contactus.RefundOutcome
import com.app.tgtg.model.remote.support.RefundType
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

/**
 * The automatic refund offered for a support request ("supportTicketResponse" in the launch
 * arguments, with the order under "orderid"): the user takes the refund or refuses it.
 */
class AutoRefundViewModel(
    val savedStateHandle: SavedStateHandle,
    val tracking: EventTrackingManager,
    val supportRepository: SupportRepository,
    val orderRepository: OrderRepository,
    val briefOrderDao: BriefOrderDao,
) : ViewModel() {
    val loadingState = lazy { MutableLiveData<Boolean>() }

    /** How the refund went, with the days the bank takes when money goes back. */
    val refundResult = lazy { MutableLiveData<Pair<RefundOutcome, Int?>>() }

    val errorEvent = lazy { MutableLiveData<Throwable>() }

    fun submitRefundChoice(refundType: RefundType) {
        loadingState.value.value = true
        viewModelScope.launch { SubmitRefundChoice(this@AutoRefundViewModel, refundType).run() }
    }
}
