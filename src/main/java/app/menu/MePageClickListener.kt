/*
 * Handles taps on Me page entries, where the index fixed at construction picks what happens when
 * the view is clicked. Indices 0 to 6 open a screen from the fragment's activity with a
 * right-to-left slide; three of them use startActivityForResult with request codes 1000, 710 and
 * 2, which the activity must match when results return. Index 7 opens the configured blog URL only
 * when the network is reachable and otherwise shows a toast. Every other index toggles the stored
 * isBusinessMode flag and passes the new value to the fragment, the loyalty filters and the main
 * activity's bottom menu.
 */
package app.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.consent.state.AppSettings2
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.braintreepayments.api.q_2
import app.util.ViewUtils

class MePageClickListener(
    val fragment: MePageFragment,
    val clickedIndex: Int
) : View.OnClickListener {

    /**
     * Each entry needs its own listener instance, because the action depends only on clickedIndex
     * and not on which view was clicked.
     */
    override fun onClick(view: View) {
        when (this.clickedIndex) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the click arrives; every branch depends on this.
                val activity: Activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, MoneySavedActivity::class.java))
                // Called right after the launch so that this slide replaces the default transition
                // for that one start.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            1 -> {
                val activity: Activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, Co2eSavedActivity::class.java))
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            2 -> {
                val activity: FragmentActivity = fragment.requireActivity()
                // The activity, not the fragment, launches this screen, so its result is delivered
                // to the activity under request code 1000.
                activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            3 -> {
                val activity: Activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            4 -> {
                val activity: FragmentActivity = fragment.requireActivity()
                // The result for this screen comes back to the activity under request code 710.
                activity.startActivityForResult(Intent(activity, StoreLoginActivity::class.java), 710)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            5 -> {
                val activity: Activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            6 -> {
                val activity: FragmentActivity = fragment.requireActivity()
                // The result for this screen comes back to the activity under request code 2.
                activity.startActivityForResult(Intent(activity, LegalActivity::class.java), 2)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            7 -> {
                val context: Context = fragment.requireContext()
                // Checked first so that an offline tap shows an error toast instead of opening the
                // blog.
                if (ViewUtils.isNetworkAvailable(context)) {
                    val activity: FragmentActivity = fragment.requireActivity()
                    // The blog URL is read from the repository configuration on every tap, so a
                    // changed configuration applies to the next tap.
                    q_2.P(
                        activity,
                        "blog",
                        fragment.viewModel.repository.getConfiguration().blogUrl,
                        R.string.webview_blog_title,
                        false,
                        48
                    )
                } else {
                    Toast.makeText(
                        fragment.context,
                        fragment.requireContext()
                            .getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // The stored flag is read with a default of false and inverted, so a first tap
                // with nothing stored turns business mode on.
                val editValue: Boolean = !AppSettings2.settings.getBoolean("isBusinessMode", false)
                AppSettings2.settings.edit().putBoolean("isBusinessMode", editValue).apply()
                // The fragment is updated with the value just written, so its view and the stored
                // setting stay the same.
                fragment.setBusinessMode(editValue)
                // Loyalty filters are cleared on every switch, in either direction.
                fragment.viewModel.loyaltyFiltersRepo.clearLoyaltyFilters()
                val activity8: FragmentActivity? = fragment.activity
                // The bottom menu is updated only when the host is a MainActivity; a null or
                // different host skips this step.
                if (activity8 is MainActivity) {
                    activity8.updateBottomMenu(editValue)
                }
            }
        }
    }
}
