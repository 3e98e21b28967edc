/*
 * Exposes the repository's app-state flow as a StateFlow collected from creation for the view
 * model's lifetime, holding null until the first value arrives.
 */
package com.app.tgtg.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

class BaseActivityViewModel(val appRepository: AppRepository) : ViewModel() {
    val state = appRepository.appState.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null)
}
