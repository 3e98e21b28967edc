/*
 * A zero-argument callback that opens one of two Me page screens, chosen by the index fixed at
 * construction. Index 0 records an invite-friends tracking event with source "Menu" and opens
 * InviteFriendsActivity; any other index opens BadgesActivity. Both put "openedFrom" = "MePage" on
 * the intent and use the right-to-left slide transition.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import tracking.EventParam
import tracking.TrackingAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MePageMenuAction(
    val fragment: MePageFragment,
    val index: Int
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Delegates so that the object can be passed wherever a () -> Unit is expected.
     */
    override fun invoke() = navigateFromMenu()
    fun navigateFromMenu() {
        when (index) {
            0 -> {
                val model: FragmentMePageViewModel = fragment.viewModel
                // The event is tracked before requireActivity, so it is recorded even if the
                // fragment turns out to be detached and the launch then throws.
                model.tracker.trackEvent(TrackingAction.ACTION_INVITE_FRIENDS, EventParam.SOURCE, "Menu")
                val activity: Activity = fragment.requireActivity()
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                // The receiving screens can read this extra to tell that they were opened from the
                // Me page.
                intent.putExtra("openedFrom", "MePage")
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            else -> {
                val activity: Activity = fragment.requireActivity()
                val intent = Intent(activity, BadgesActivity::class.java)
                intent.putExtra("openedFrom", "MePage")
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }
}
