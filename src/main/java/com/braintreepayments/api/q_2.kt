package com.braintreepayments.api

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.consent.state.AppSettings
import app.ui.Destination
import app.ui.MainActivityNavigator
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

    /** Home: the main screen on its default tab (a screen that is its task's root closes to it). */
    @JvmStatic
    fun E(activity: Activity, fromWidget: Boolean) {
        MainActivityNavigator(activity, fromWidget = fromWidget).start()
    }

    /** The main screen on [destination]'s tab; [toDeliveryFrom] names where a delivery tab was opened from. */
    @JvmStatic
    fun G(activity: Activity, destination: Destination, fromWidget: Boolean = false, toDeliveryFrom: String? = null) {
        MainActivityNavigator(activity, destination, fromWidget = fromWidget, toDeliveryFrom = toDeliveryFrom).start()
    }
}
