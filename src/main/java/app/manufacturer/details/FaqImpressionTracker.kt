/*
 * Records an FAQ item as seen once it stays in the viewport for 300 ms. While it waits, its index
 * sits in the activity's pendingIndices. If it is still visible afterwards, the item updates
 * maxVisibleIndex and adds its eventId to seenEventIds; if it is the last item, it also marks the
 * end reached and detaches the scroll and transition listeners.
 */
package app.manufacturer.details

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem
import com.google.android.gms.internal.measurement.ViewExtensions
import kotlinx.coroutines.delay

class FaqImpressionTracker(
    private val faqItems: List<ItemDetailsFaqItem>,
    private val position: Int,
    private val activity: ManufacturerItemDetailsActivity,
) {

    suspend fun track() {
        val item = faqItems[position]
        // Items already seen, and items off screen, are skipped before any waiting.
        if (item.eventId in activity.seenEventIds) return

        if (!activity.isElementVisibleInViewport(position)) return

        if (position !in activity.pendingIndices) {
            activity.pendingIndices.add(position)
        }

        delay(300L)

        if (activity.isElementVisibleInViewport(position)) {
            // Compares against the size of the activity's faqItems, not this tracker's list.
            if (position == activity.faqItems.size - 1) {
                activity.hasReachedEnd = true
                activity.binding.motionLayout.viewTreeObserver.removeOnScrollChangedListener(
                    activity.postCollapseListener
                )
                activity.binding.motionLayout.setTransitionListener(null)
            }
            if (position > activity.maxVisibleIndex) {
                activity.maxVisibleIndex = position
            }
            if (ViewExtensions.isNotNullOrEmpty(faqItems) && faqItems.size > position
                && faqItems[position].eventId!!.isNotEmpty()
            ) {
                if (faqItems[position].eventId !in activity.seenEventIds) {
                    faqItems[position].eventId?.let { activity.seenEventIds.add(it) }
                }
            }
        }

        activity.pendingIndices.remove(position)
    }
}
