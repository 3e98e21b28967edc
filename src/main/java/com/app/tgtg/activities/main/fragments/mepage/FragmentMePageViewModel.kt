package com.app.tgtg.activities.main.fragments.mepage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import jd.EventTrackingManager
import app.repository.UserRepository
import app.ui.FeatureVariantProvider
import app.evdebex.FavouriteWidgetRepository

/**
 * Holds the me-page dependencies and exposes its state as a holder typed Any.
 */
class FragmentMePageViewModel(
    private val userRepository: UserRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val favouriteWidgetRepository: FavouriteWidgetRepository,
    private val experimentManager: FeatureVariantProvider,
) : ViewModel() {
    private val mutableState = j0_2<Any>()
    /**
     * Exposes the same holder instance that mutableState refers to, under a public name.
     */
    val state: j0_2<Any> = mutableState
    private val secondaryState = j0_2<Any>()
}
