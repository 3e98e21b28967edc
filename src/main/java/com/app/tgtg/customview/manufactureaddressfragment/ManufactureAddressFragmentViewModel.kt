/*
 * Forwards one tracking action with a single key and value parameter to the event tracking
 * manager.
 */
package com.app.tgtg.customview.manufactureaddressfragment

import androidx.lifecycle.ViewModel
import java.io.Serializable
import repository.UserRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

class ManufactureAddressFragmentViewModel(
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager
) : ViewModel() {
    fun trackEvent(event: TrackingAction, key: EventParam, value: Any) {
        // The value must implement Serializable, or this cast throws ClassCastException.
        eventTrackingManager.track(event, key, value as Serializable)
    }
}
