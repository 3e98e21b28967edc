/*
 * Carries out the action behind a GenericErrorView button, chosen by actionType, after finding the
 * activity behind the view's context. Types 0 and 1 pass that activity to q_2.I. Type 2 asks for
 * fine location permission and records that it asked. Type 3 opens a popup offering to go to
 * settings, and any other type asks LocationSettingsHelper to request location settings.
 */
package app.common

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import app.consent.state.AppSettings2
import app.consent.state.LocationSettingsHelper
import app.refund.DialogPositiveAction
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import com.braintreepayments.api.q_2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import util.putBoolean

class ErrorViewClickAction(
    private val errorView: GenericErrorView,
    private val actionType: Int
): Function1<View, Unit> {
    private fun handleClick(view: View) {
        when (actionType) {
            0, 1 -> q_2.I(FragmentComponentManager.findActivity(errorView.context) as Activity)
            2 -> {
                val context = FragmentComponentManager.findActivity(errorView.context)
                // 201 is the request code that the permission result carries back to the activity.
                ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                    201
                )
                // The flag is written as soon as the request is made, not when the user answers,
                // so it stays true even if the dialog is dismissed.
                AppSettings2.appsettings.putBoolean("hasAskedForLocation", true)
            }
            3 -> {
                val context = FragmentComponentManager.findActivity(errorView.context)
                val activity = context as Activity
                AlertDialogBuilder(
                    activity
                ).apply {
                    setTitle(R.string.generic_error_view_alert_go_to_settings_title)
                    setDescription(R.string.generic_error_view_alert_go_to_settings_description)
                    setPositiveText(R.string.generic_error_view_alert_go_to_settings_positive_btn)
                    // The negative button gets no action, so tapping it only closes the popup.
                    positiveAction = DialogPositiveAction(9, errorView)
                    setNegativeText(R.string.generic_error_view_alert_go_to_settings_negative_btn)
                    negativeAllCaps = false
                    show()
                }
            }
            else -> {
                val context = FragmentComponentManager.findActivity(errorView.context)
                val activity = context as Activity
                LocationSettingsHelper.getInstance(errorView.context)
                    .requestLocationSettings(activity)
            }
        }
    }

    override fun invoke(view: View) {
        handleClick(view)
    }
}
