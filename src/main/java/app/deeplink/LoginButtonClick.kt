/*
 * Acts as one callback type for the login screen, with clickType choosing what it does with its
 * argument. Type 0 treats the argument as a UiEvent: it launches an activity with a slide
 * animation, finishing the login screen if asked, or shows a dialog tagged TERMS. Every other type
 * treats the argument as a View and goes through onClick, which calls q_2.D with a
 * LoginMethodTracker of kind 0, 1 or 2. Type 2 first requires Google Play services, and types 1
 * and 2 require a network connection.
 */
package app.deeplink

import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.braintreepayments.api.q_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.util.ViewUtils
import id.ActivityLaunchRequest
import id.ShowDialogEvent
import id.UiEvent

class LoginButtonClick(
    private val activity: LoginActivity,
    private val clickType: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (clickType) {
            0 -> {
                // The cast throws ClassCastException for anything that is not a UiEvent. UiEvent
                // subtypes other than the two below are ignored.
                p1 as UiEvent
                when (p1) {
                    is ActivityLaunchRequest -> {
                        activity.startActivity(p1.createIntent(activity))
                        // The animation must be set right after startActivity so that it applies
                        // to this transition.
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                        if (p1.finishCurrent) {
                            // finishAfterTransition lets an exit transition run before the
                            // activity closes. On platforms without transitions it finishes at
                            // once.
                            ActivityCompat.finishAfterTransition(activity)
                        }
                    }

                    is ShowDialogEvent -> {
                        p1.createDialog().show(activity.supportFragmentManager, "TERMS")
                    }
                }
            }

            // Each of these casts throws if the argument is not a View.
            1 -> onClick(p1 as View)
            2 -> onClick(p1 as View)
            else -> onClick(p1 as View)
        }

    }

    /**
     * onClick switches on clickType again. Type 0 never reaches it, so the else branch serves
     * every type except 0, 1 and 2. For example, clickType 5 ends up with tracker kind 2.
     */
    private fun onClick(v: View) {
        when (clickType) {
            1 -> {
                if (ViewUtils.isOnline(activity)) {
                    q_2.D(
                        activity.supportFragmentManager,
                        true,
                        activity.loginOrigin,
                        false,
                        LoginMethodTracker(activity,0)
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }

            2 -> {
                val apiAvailability = GoogleApiAvailability.getInstance()
                val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
                val isSuccess: Boolean
                // For example, SERVICE_MISSING shows the resolution dialog and sets isSuccess to
                // false, so no login starts on this click even if the user then installs the
                // services.
                if (resultCode == ConnectionResult.SUCCESS) {
                    isSuccess = true
                } else {
                    // can't use google play services
                    if (resultCode == ConnectionResult.SERVICE_MISSING
                        || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                        || resultCode == ConnectionResult.SERVICE_DISABLED
                        || resultCode == ConnectionResult.SERVICE_INVALID
                    ) {
                        // 400 is the request code of the resolution dialog
                        val dialog = apiAvailability.getErrorDialog(activity, resultCode, 400, null)
                        // getErrorDialog can return null, in which case nothing is shown.
                        dialog?.show()
                    } else {
                        // can't use google play services
                        Toast.makeText(
                            activity, "This device is not supported", Toast.LENGTH_LONG
                        ).show()
                    }
                    isSuccess = false
                }


                if (isSuccess) {
                    if (ViewUtils.isOnline(activity)) {
                        q_2.D(
                            activity.supportFragmentManager,
                            true,
                            activity.loginOrigin,
                            false,
                            LoginMethodTracker(activity,1)
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            activity.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            }
            else -> {
                // Unlike types 1 and 2, this branch starts without checking the network
                // connection.
                q_2.D(
                    activity.supportFragmentManager,
                    true,
                    activity.loginOrigin,
                    false,
                    LoginMethodTracker(activity,2)
                )


            }

        }


    }

}
