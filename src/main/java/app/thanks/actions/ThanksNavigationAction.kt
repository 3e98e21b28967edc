/*
 * Holds the navigation callbacks for DemographicsThanksFragment. Kind 0 sends the host activity to
 * the Discover tab through MainActivityNavigator. Any other kind opens ProfileActivity with a
 * right-to-left slide and finishes the host.
 */
package app.thanks.actions

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileActivity
import app.ui.Destination
import app.ui.MainActivityNavigator

/**
 * Navigation actions of [DemographicsThanksFragment].
 * [kind] 0 = open the Discover tab, other values = open ProfileActivity and close the current activity.
 */
class ThanksNavigationAction(
    private val fragment: DemographicsThanksFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() = when (kind) {
        0 -> {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            val activity = fragment.requireActivity()
            val navigator = MainActivityNavigator(activity)
            navigator.destination = Destination.DISCOVER
            navigator.start()
            Unit
        }
        else -> {
            val activity = fragment.requireActivity()
            val intent = Intent(activity, ProfileActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            // This uses the nullable activity, so finish is skipped instead of throwing if the
            // fragment has been detached by then.
            fragment.activity?.finish()
            Unit
        }
    }
}
