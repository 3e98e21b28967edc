/*
 * Handles clicks on the legal screen for one LegalActivity, with type choosing the action. Types 0
 * and 1 pass a tag, a URL from the app settings, a title resource and a flag to q_2.P, but only
 * when a network is available; otherwise a short toast reports the connection error. Any other
 * type acts as back navigation through the activity's back dispatcher.
 */
package app.listeners.legal

import android.view.View
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.braintreepayments.api.q_2
import app.util.ViewUtils

class LegalClickListener(
    val activity: LegalActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                LegalActivity.Companion.DEFAULT_INT
                // The network check comes first, so the settings URL is only read and handed on
                // when a connection exists.
                if (ViewUtils.isNetworkAvailable(activity)) {
                    q_2.P(
                        activity,
                        "termsAndConditions",
                        activity.viewModel.repository.getAppSettings().termsUrl,
                        R.string.webview_terms_and_condition_title,
                        false,
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                LegalActivity.Companion.DEFAULT_INT
                if (ViewUtils.isNetworkAvailable(activity)) {
                    // Differs from type 0 only in its tag, URL and title, and in the final flag,
                    // which is true here.
                    q_2.P(
                        activity,
                        "termsAndConditionsManufacturer",
                        activity.viewModel.repository.getAppSettings().manufacturerTermsUrl,
                        R.string.me_menu_tab_title_legal_delivery_conditions,
                        true,
                    )
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                LegalActivity.Companion.DEFAULT_INT
                // Going through onBackPressedDispatcher lets any registered back callbacks run
                // before the default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
