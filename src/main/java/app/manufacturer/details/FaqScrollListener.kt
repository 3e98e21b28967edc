package app.manufacturer.details

import android.view.ViewTreeObserver
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.Item

/**
 * Shows the item's FAQ on a scroll change while it is not shown yet.
 */
class FaqScrollListener(
    private val activity: ManufacturerItemDetailsActivity,
    private val item: Item
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // The allLoaded flag keeps loadPendingItems from running on every later scroll event once it is set.
        if (!activity.allLoaded) {
            // The FAQ list may be null when the item has no manufacturer information.
            activity.loadPendingItems(
                item.information.manufacturerInformation?.faqList
            )
        }
    }
}
