/*
 * Handles clicks on settings rows, choosing the response from the action code fixed at
 * construction. Codes 0 to 3 each open a screen from the settings activity with the same
 * right-to-left slide, and every other code shows a confirmation dialog built from the logout
 * strings. Because the class is a function from View to Unit, it can go wherever a click lambda is
 * expected, and it ignores the clicked view.
 */
package app.settings

import android.content.Intent
import android.view.View
import app.common.AlertDialogBuilder
import app.refund.DialogPositiveAction
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import java.io.Serializable

class SettingsClickListener(
    val activity: SettingsActivity,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any action outside 0 to 3, including negative values, falls to the else branch and opens
        // the dialog.
        when (action) {
            0 -> {
                /**
                 * Go to profile screen
                 * */
                val intent = Intent(activity, ProfileActivity::class.java)
                activity.startActivity(intent)
                // Called right after starting the activity, so this slide replaces the default
                // transition for this launch.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            1 -> {
                /**
                 * Go to payment details screen
                 * */
                val intent = Intent(
                    activity,
                    PaymentDetailActivity::class.java
                )
                // Started for a result with request code 1, so the outcome comes back to the
                // settings activity's onActivityResult under that code.
                activity.startActivityForResult(
                    intent,
                    1
                )
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            2 -> {
                /**
                 * Go to notifications settings screen
                 * */

                val intent = Intent(
                    activity,
                    NotificationSettingsActivity::class.java
                )
                // The key is put with a null value, so reading that extra in the started screen
                // returns null.
                intent.putExtra("deeplinkParametersMap", null as Serializable?)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            3 -> {
                /**
                 * Go to hidden stores screen
                 * */
                activity.run {
                    startActivity(Intent(this, HiddenStoresActivity::class.java))
                    overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                }
            }
            else -> {
                /**
                 * Logout
                 * */
                activity.run {
                    val dialog = AlertDialogBuilder(this)
                    dialog.setTitle(R.string.logout_alert_dialog_title)
                    dialog.setPositiveText(R.string.logout_alert_dialog_positive_btn_text)
                    dialog.setPositiveBackground(R.drawable.button_primary_warning_bg_states)
                    // The positive button runs DialogPositiveAction with code 2 and this activity,
                    // while the negative button only has its text set here.
                    dialog.positiveAction = DialogPositiveAction(2, this)
                    dialog.setNegativeText(R.string.logout_alert_dialog_negative_btn_text)
                    dialog.show()
                }
            }
        }
    }
}
