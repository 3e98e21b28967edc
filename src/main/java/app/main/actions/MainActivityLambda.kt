package app.main.actions

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import manufacturer.ManufacturerFragment
import support.Factory

/**
 * Lambdas of [MainActivity].
 * [kind] 0 creates an object for the activity; the other kinds show the next queued popup,
 * some after opening the order list or hiding the popup view.
 */
class MainActivityLambda(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {

    /**
     * Kinds 1, 3, 6 and any unlisted value fall to the last branch and only show the next popup.
     */
    override fun invoke(): Any = when (kind) {
        0 -> Factory.create(activity)
        2, 7 -> {
            activity.navigator.openOrderList()
            // The next popup is shown after the order list is started, so the queue keeps
            // advancing.
            activity.popupQueue.show(activity.binding!!)
            Unit
        }
        4 -> {
            activity.binding!!.popupView.visibility = View.GONE
            activity.popupQueue.show(activity.binding!!)
            Unit
        }
        5 -> {
            // The popup view is hidden before the queue shows the next entry, and origin is set
            // before the manufacturer fragment is shown.
            activity.binding!!.popupView.visibility = View.GONE
            activity.popupQueue.show(activity.binding!!)
            activity.getViewModel().origin = "Popup_Promotion"
            activity.showFragment(ManufacturerFragment(), R.id.item_manufacturer)
            Unit
        }
        else -> {
            activity.popupQueue.show(activity.binding!!)
            Unit
        }
    }
}
