/*
 * Starts one clearServerSession call when the view model is created and publishes getOrNull() of
 * its result in state, which is null until then; state and mutableState are the same flow.
 */
package com.app.tgtg.activities.badges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.LogoutService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BadgesViewModel(badgesRepository: LogoutService) : ViewModel() {
    val badgesRepository: LogoutService

    val mutableState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val state: MutableStateFlow<Any?> = mutableState

    // After the state: the refresh can complete before the constructor returns.
    init {
        this.badgesRepository = badgesRepository
        viewModelScope.launch { mutableState.value = this@BadgesViewModel.badgesRepository.clearServerSession().getOrNull() }
    }

}
