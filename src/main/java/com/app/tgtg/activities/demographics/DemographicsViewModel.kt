package com.app.tgtg.activities.demographics

import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * The demographics survey: the answers go to the user's profile through the update jobs
 * (app.demographics.coroutines), which read the repository from here.
 */
class DemographicsViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    fun trackEvent(action: TrackingAction, params: Map<EventParam, Any?>) {
        eventTrackingManager.trackEvent(action, params)
    }
}
