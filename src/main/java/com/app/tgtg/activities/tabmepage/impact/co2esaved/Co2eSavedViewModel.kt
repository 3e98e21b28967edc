package com.app.tgtg.activities.tabmepage.impact.co2esaved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co2e.Co2eFetchCoroutine
import holder.ValueHolder
import kotlinx.coroutines.launch
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * The CO2e saved screen: loads the user's figures and hands them, the loading flag and any error
 * to the screen (co2e/Co2eDataHandler by kind).
 */
class Co2eSavedViewModel(
    val repository: UserRepository,
    val tracking: EventTrackingManager,
) : ViewModel() {
    /** The loaded Co2eSavedResponse, wrapped so that it is shown once. */
    val co2eSaved = MutableLiveData<ValueHolder>()
    val isLoading = MutableLiveData<Boolean>()
    /** An errors.ErrorState (an empty state when nothing was saved yet), wrapped like the data. */
    val error = MutableLiveData<ValueHolder>()

    /** Loads the figures; the screen calls it when it opens and when the user retries. */
    fun fetchCo2eSaved() {
        isLoading.value = true
        viewModelScope.launch { Co2eFetchCoroutine(this@Co2eSavedViewModel)(this) }
    }
}
