package com.app.tgtg.activities.tabmepage.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evdebex.FavouriteWidgetRepository
import app.repository.AuthRepository
import app.repository.UserRepository
import tracking.EventTrackingManager

/**
 * The settings menu: profile, payment details, notifications, unlocked stores and logging out.
 */
class SettingsViewModel(
    repository: UserRepository,
    val authRepository: AuthRepository,
    tracking: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
    val userRepository = repository
    val trackingManager = tracking

    /** True while logging out runs. */
    val progress = MutableLiveData<Boolean>()
}
