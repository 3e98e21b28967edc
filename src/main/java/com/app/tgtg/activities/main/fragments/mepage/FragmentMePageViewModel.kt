/*
 * Holds the me page's state: it exposes the user repository, event tracker and feature-variant
 * provider it was given. It also keeps LiveData holders for general page state and for the user's
 * impact figures. Writers post to the mutable holders. Readers of impactData observe the same
 * object through a read-only type.
 */
package com.app.tgtg.activities.main.fragments.mepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tracking.EventTrackingManager
import app.repository.UserRepository
import app.ui.FeatureVariantProvider
import app.evdebex.FavouriteWidgetRepository
import com.app.tgtg.model.remote.user.response.UserImpactResponse

class FragmentMePageViewModel(
    repository: UserRepository,
    tracking: EventTrackingManager,
    private val favouriteWidgetRepository: FavouriteWidgetRepository,
    featureVariantProvider: FeatureVariantProvider,
) : ViewModel() {
    val userRepository: UserRepository = repository
    val tracker: EventTrackingManager = tracking
    val featureVariantProvider: FeatureVariantProvider = featureVariantProvider
    private val mutableState = MutableLiveData<Any>()
    /**
     * This is the same object as mutableState and keeps the mutable type, so callers outside the
     * class can also post to it.
     */
    val state: MutableLiveData<Any> = mutableState
    private val secondaryState = MutableLiveData<Any>()

    /** The impact figures the page shows; the page posts the me-page fetch's result here. */
    val mutableImpactData = MutableLiveData<UserImpactResponse>()
    /**
     * Same object as mutableImpactData, so observers see every value posted there.
     */
    val impactData: LiveData<UserImpactResponse> = mutableImpactData
}
