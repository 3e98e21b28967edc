package com.app.tgtg.activities.howdoesitwork

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.consent.state.AppSettings
import app.consent.state.LocationSettingsHelper
import holder.ValueHolder
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * The "how does it work" explainer. Shown during sign-up, its last step goes on to the next
 * onboarding screen: choosing a location, or the app itself once a location is chosen.
 */
class HowDoesItWorkViewModel(
    val locationSettingsHelper: LocationSettingsHelper,
    repository: UserRepository,
    tracking: EventTrackingManager,
) : ViewModel() {
    val userRepository: UserRepository = repository
    val eventTrackingManager: EventTrackingManager = tracking

    /** True when onboarding goes on to the location picker, false for the main screen; followed once. */
    val nextScreen = MutableLiveData<ValueHolder>()

    fun openNextScreen() {
        nextScreen.value = ValueHolder(AppSettings.getSelectedLocationKey() == "No selected location")
    }
}
