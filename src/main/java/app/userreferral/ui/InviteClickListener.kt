package app.userreferral.ui

import android.view.View
import android.widget.Toast
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.braintreepayments.api.q_2

/**
 * Handles clicks for InviteFriendsActivity, with the action value choosing the behaviour. A value
 * of 0 sends the click to the activity's back-press dispatcher. Any other value opens the referral
 * terms URL from the app settings through q_2.P when a network is available, and otherwise shows a
 * short no-connection toast.
 */
class InviteClickListener(
    val activity: InviteFriendsActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> if (ViewUtils.isNetworkAvailable(activity)) {
                q_2.P(activity, "termsAndConditionsUserReferral", activity.viewModel.userRepository.getAppSettings().userReferralTermsUrl, R.string.user_referral_invite_friend_faq_terms, true)
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
