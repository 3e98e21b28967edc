package com.app.tgtg.activities.tabmepage.impact.moneysaved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telvarex.loadTelvaRex
import holder.ValueHolder
import kotlinx.coroutines.launch
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * The money saved screen: loads the user's savings month by month and hands them, the loading
 * flag and any error to the screen (app/telvarex/TelvaRexObserver by id).
 */
class MoneySavedViewModel(
    repository: UserRepository,
    val tracking: EventTrackingManager,
) : ViewModel() {
    val userRepository: UserRepository = repository
    /** The loaded TelvaRexResponse, wrapped so that it is shown once. */
    val telvaRex = MutableLiveData<ValueHolder>()
    val loading = MutableLiveData<Boolean>()
    /** An app.feedback.reasons error state, wrapped like the data. */
    val error = MutableLiveData<ValueHolder>()

    /** Loads the savings; the screen calls it when it opens and when the user retries. */
    fun fetchTelvaRex() {
        loading.value = true
        viewModelScope.launch { loadTelvaRex() }
    }
}
