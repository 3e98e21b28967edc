package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile

import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import app.ui.FeatureVariantProvider
import tracking.EventTrackingManager

/**
 * The profile screen: the user's personal data, each field opening its editor.
 */
class ProfileViewModel(
    val repository: UserRepository,
    val featureVariantProvider: FeatureVariantProvider,
    val tracking: EventTrackingManager,
) : ViewModel()
