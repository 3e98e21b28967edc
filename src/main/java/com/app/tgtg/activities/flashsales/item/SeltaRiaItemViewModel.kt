package com.app.tgtg.activities.flashsales.item

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.compose.lambdas.SaleUiState
import app.ui.TimeUtil
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * A flash sale's page (the item comes as the "SeltaRiaItem" extra): how long it stays on sale and,
 * while it is not on sale yet, the short survey the page runs (would the user buy, how far would
 * they go for it).
 */
class SeltaRiaItemViewModel(
    val savedStateHandle: SavedStateHandle,
    val tracking: EventTrackingManager,
) : ViewModel() {

    /** The survey page shown. */
    val mutableComingSoon = MutableStateFlow(SaleUiState.ComingSoon)
    val comingSoon: StateFlow<SaleUiState> = mutableComingSoon

    /** The survey page shown (as the compiled Compose body reads it). */
    val d get() = comingSoon

    /** The distance answer chosen on the second question, none yet at first. */
    val mutableSelectedItem = MutableStateFlow<DistanceAnswer?>(null)
    val selectedItem: StateFlow<DistanceAnswer?> = mutableSelectedItem

    val item: SeltaRiaItem? get() = savedStateHandle["SeltaRiaItem"]

    /** Milliseconds until the sale ends (its pickup window closes), 0 once it has. */
    fun timeLeftMillis(): Long = maxOf(0L, TimeUtil.timeUntil(item?.pickupInterval?.intervalEnd))

    /** Moves the survey on a page; the thanks page is the last. */
    fun nextPage() {
        mutableComingSoon.value = when (mutableComingSoon.value) {
            SaleUiState.ComingSoon -> SaleUiState.Question
            SaleUiState.Question, SaleUiState.Thanks -> SaleUiState.Thanks
        }
    }

    /** Tracks the answer to the page's question (the chosen distance on the second). */
    fun answer() {
        val page = mutableComingSoon.value
        if (page == SaleUiState.Thanks) return
        val params = mutableMapOf<EventParam, Any?>(EventParam.ACTION to "answer", EventParam.QUESTION to page.kind)
        if (page == SaleUiState.Question) params[EventParam.ANSWER] = mutableSelectedItem.value?.code
        tracking.trackEvent(TrackingAction.TEMP_ACTION_FLASH_SALES_QUESTION, params)
        nextPage()
    }

    fun trackEvent(action: TrackingAction, params: Map<EventParam, Any?>?) = tracking.trackEvent(action, params)
}
