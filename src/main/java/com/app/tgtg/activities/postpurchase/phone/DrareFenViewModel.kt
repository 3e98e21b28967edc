/*
 * Gives the phone prompt fragment its user repository and two lazily created LiveData streams to
 * observe.
 */
package com.app.tgtg.activities.postpurchase.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import holder.ValueHolder
import repository.UserRepository
import tracking.EventTrackingManager

class DrareFenViewModel(
    val userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * Each stream is created on first access. eventTrackingManager is only a constructor parameter
     * and is never stored.
     */
    val primaryState by lazy { MutableLiveData<ValueHolder>() }
    val secondaryState by lazy { MutableLiveData<ValueHolder>() }
}
