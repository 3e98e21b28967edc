package com.braintreepayments.api

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.consent.state.AppSettings
import app.ui.base2.TrackingConsentDialogFragment

/**
 * The app's navigation helpers that the release build merged into one class (the other members
 * open the screens of other areas).
 */
object q_2 {

    /**
     * Before a log-in method goes on ([onDone]): the tracking consent dialog, when [askConsent]
     * and the user has not answered it yet; [origin] and [fromAppStart] go to the dialog.
     */
    @JvmStatic
    fun D(fragmentManager: FragmentManager, askConsent: Boolean, origin: String?, fromAppStart: Boolean, onDone: () -> Unit) {
        if (askConsent && !AppSettings.appsettings.getBoolean("trackingConsentAnswered", false) &&
            fragmentManager.findFragmentByTag("TRACKING_CONSENT") == null
        ) {
            TrackingConsentDialogFragment(onDone, onDone).apply {
                arguments = bundleOf("IS_FROM_APP_START" to fromAppStart, "ORIGIN" to origin)
            }.show(fragmentManager, "TRACKING_CONSENT")
        } else {
            onDone()
        }
    }
}
