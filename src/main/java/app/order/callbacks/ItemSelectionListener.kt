/*
 * Rating callback that keeps a mutable list of NPS items in step with user changes and forwards
 * each item to the activity's submitNps. It passes true when the rating is dismissed and false on
 * updates.
 */
package app.order.callbacks

import android.view.View
import app.databinding.OrderDetailBindingBase
import app.nps.NpsItem
import app.nps.RatingCallback
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity

class ItemSelectionListener(
    items: ArrayList<NpsItem>,
    private val activity: ManufacturerOrderActivity,
    private val binding: OrderDetailBindingBase
) : RatingCallback {
    private val items: MutableList<NpsItem> = items

    override fun onRatingDismissed(npsItemSelected: Int) {
        binding.npsLayout.visibility = View.GONE
        activity.submitNps(items[npsItemSelected], true)
    }

    override fun onRatingUpdated(npsItemChanged: NpsItem, position: Int) {
        npsItemChanged.itemShown = true
        // position must lie within items, or set throws.
        items[position] = npsItemChanged
        activity.submitNps(npsItemChanged, false)

    }
}
