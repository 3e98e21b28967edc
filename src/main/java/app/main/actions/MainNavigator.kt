/*
 * Opens screens from MainActivity: the current tab fragment, the order list and a single order.
 * currentFragment looks up the fragment tagged with the shared defaultTab name and falls back to
 * navigating to that tab.
 */
package app.main.actions

import android.content.Intent
import app.fragment.BaseActivityHost
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.OrderType
import app.ui.Destination

class MainNavigator(@JvmField val activity: MainActivity) {

    fun currentFragment(): BaseActivityHost =
        activity.supportFragmentManager.findFragmentByTag(defaultTab.name) as BaseActivityHost?
            ?: run {
                val fragments = activity.supportFragmentManager.fragments
                val fragList = buildString {
                    fragments.forEach { append("$it\n") }
                }
                // When the lookup fails, the logged error lists every attached fragment, and the
                // result of navigateTo is returned in its place.
                val message = "MainNavigator.getCurrentFragment() gave a null fragment with tag %s while these fragments were available {\n%s\n}".format(defaultTab.name, fragList)
                logging.Logger3.logError(null, NullPointerException(message))
                activity.navigateTo(defaultTab, null)
            }

    fun openOrderList() {
        // Request code 1000 identifies this launch in the activity's result callback.
        activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    fun openOrder(orderId: String, orderType: OrderType) {
        com.braintreepayments.api.q_2.J(activity, orderId, orderType, null)
    }

    companion object {
        /**
         * This value is shared by every instance, so changing it changes which tag currentFragment
         * searches for.
         */
        @JvmField
        var defaultTab: Destination = Destination.DISCOVER
    }
}
