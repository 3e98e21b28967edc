/*
 * Observes the opt-in screen's live data, with the integer kind choosing one of two roles. Kind 0
 * receives UI events and turns each ActivityLaunchRequest into navigation, which depends on the
 * onboarding, declined and optInClicked flags on the activity. Any other kind receives a Boolean:
 * true asks for notification permission or shows an explanatory dialog, and false closes the
 * screen with a slide-down animation.
 */
package app.talvonex

import android.Manifest
import android.os.Build
import androidx.lifecycle.Observer
import app.common.AlertDialogBuilder
import app.consent.state.AppSettings2
import app.ui.tasks.DialogActionWrapper
import id.ActivityLaunchRequest
import id.UiEvent
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity

class OptInObserver(
    private val kind: Int,
    private val activity: OptInActivity,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the value is not a UiEvent. UI events other than
                // ActivityLaunchRequest are ignored.
                val event = value as UiEvent
                if (event is ActivityLaunchRequest) {
                    // Outside onboarding, the screen finishes before the next one starts, so back
                    // navigation does not return to it.
                    if (!activity.isOnboarding) {
                        activity.finish()
                        activity.startActivity(event.createIntent(activity))
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                    } else if (activity.isOnboarding && !activity.isDeclined && activity.optInClicked
                    ) {
                        // During onboarding, the screen stays in the back stack and is only marked
                        // as shown. This needs the user to have clicked opt-in and not declined.
                        AppSettings2.setOptInShown(true)
                        activity.startActivity(event.createIntent(activity))
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                    } else {
                        // Covers onboarding after a decline or without a click. The requested
                        // screen is not started, and the opt-in screen only closes.
                        activity.finish()
                        activity.overridePendingTransition(
                            R.anim.stay,
                            R.anim.slide_out_from_top_to_bottom
                        )
                    }
                }
            }

            else -> {
                val value = value as Boolean
                if (value) {
                    // Ask the system for the permission unless the user has permanently denied it,
                    // otherwise explain it in a dialog
                    if (Build.VERSION.SDK_INT >= 33 && !AppSettings2.appsettings.getBoolean(
                            "notificationPermissionPermanentlyDenied",
                            false
                        )
                    ) {
                        activity.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        val builder = AlertDialogBuilder(activity)
                        builder.setTitle(R.string.order_card_push_alert_title)
                        builder.setDescription(R.string.order_card_push_alert_description)
                        builder.setPositiveText(R.string.order_card_push_alert_positive_btn)
                        // Only the positive button gets an action, so the negative button just
                        // closes the dialog.
                        builder.positiveAction = DialogActionWrapper(18, activity)
                        builder.setNegativeText(R.string.order_card_push_alert_negative_btn)
                        builder.focusable = false
                        builder.show()
                    }
                } else {
                    activity.finish()
                    activity.overridePendingTransition(
                        R.anim.stay,
                        R.anim.slide_out_from_top_to_bottom
                    )
                }
            }
        }
    }
}
