/*
 * Handles the remaining legal screen entries as a (View) -> Unit function, so it can be passed
 * where a click lambda is expected, with type choosing the target. Type 0 starts the privacy
 * action screen through the activity's result launcher. Type 1 passes the privacy URL to q_2.P
 * when a network is available and shows a toast otherwise. Type 2 opens the open-source licenses
 * list, and any other type starts the tracking consent screen for a result. Types 0, 2 and the
 * default also apply the same right-to-left slide transition.
 */
package app.listeners.legal

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import com.braintreepayments.api.q_2
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.util.ViewUtils

/**
 * Click handler for the legal screen entries, selected by [type].
 */
class LegalNavigationHandler(
    val activity: LegalActivity,
    val type: Int
) : (View) -> Unit {
    /**
     * invoke only forwards to handleClick, so the two can be used interchangeably.
     */
    override fun invoke(view: View) = handleClick(view)

    fun handleClick(view: View) {
        when (type) {
            0 -> {
                LegalActivity.Companion.DEFAULT_INT
                val intent = Intent(activity, PrivacyActionActivity::class.java)
                intent.putExtra("ACTION", "SEND_DATA")
                // The result of this launch arrives through the activity's privacyActionLauncher
                // callback, not through onActivityResult as in the default branch.
                activity.privacyActionLauncher.launch(intent)
                // overridePendingTransition must follow the start call so that the slide applies
                // to this screen change.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            1 -> {
                if (ViewUtils.isNetworkAvailable(activity)) {
                    LegalActivity.Companion.DEFAULT_INT
                    // The URL is read only after the network check passes; without a connection
                    // the toast is shown instead.
                    val privacyUrl = activity.viewModel.repository.getAppSettings().privacyUrl
                    q_2.P(
                        activity,
                        "privacy",
                        privacyUrl,
                        R.string.webview_privacy_title,
                        false,
                    )
                } else {
                    LegalActivity.Companion.DEFAULT_INT
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                // The title is set on OssLicensesMenuActivity statically before the start, so the
                // new screen has it when it opens.
                OssLicensesMenuActivity.setActivityTitle(activity.resources.getString(R.string.me_menu_tab_title_legal_licenses))
                val intent = Intent(activity, OssLicensesMenuActivity::class.java)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }

            else -> {
                val intent = Intent(activity, TrackingConsentActivity::class.java)
                intent.putExtra("IS_FROM_APP_START", false)
                // Request code 1100 is the value the activity's result handling must match to
                // recognise this screen's result.
                activity.startActivityForResult(intent, 1100)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
    }
}
