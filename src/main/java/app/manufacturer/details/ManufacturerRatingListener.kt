/*
 * Handles NPS rating callbacks for the manufacturer pager and keeps three lists in step: the
 * fragment's rating list, the adapter's rating list and a saved list of rateable orders.
 * Dismissing a rating submits it on a background coroutine, logs two tracking events, drops the
 * order and saves the rest, then refreshes the adapter. Updating a rating replaces the item at its
 * position in both lists.
 */
package app.manufacturer.details

import analytics.EventParam
import analytics.TrackingAction

import app.consent.state.AppSettings
import app.consent.state.CoroutineUtils
import app.nps.NpsItem
import app.nps.RatingCallback
import app.paging.ui.ItemType2 as ItemType


import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList
import com.app.tgtg.model.remote.order.NpsRating
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.ViewExtensions

import kotlinx.coroutines.Dispatchers

class ManufacturerRatingListener(
    val fragment: ManufacturerPager,
    val npsItems: MutableList<Order>?,
) : RatingCallback {
    override fun onRatingDismissed(position: Int) {
        // Only this block checks position against fragment.ratingList; the save and the adapter
        // removal below run regardless.
        if (fragment.ratingList.size > position) {
            val fragmentViewModel = fragment.getViewModel()
            val oldNpsList = fragment.ratingList
            val orderId = oldNpsList[position].orderId
            val rating = NpsRating(
                oldNpsList[position].rating,
                oldNpsList[position].feedback
            )

            // Submits default scores together with the NPS answer
            val order = OrderRatingItem(
                Rating(5),
                Rating(5),
                Rating(5),
                npsRating = rating
            )

            CoroutineUtils.launch(fragmentViewModel.viewModelScope,
                Dispatchers.IO,
                null,
                { fragmentViewModel.rateOrder(orderId,
                    order) },
                0)

            // The same three parameters go with both a close event and a survey screen event.
            fragment.getViewModel().eventTrackingManager.trackEvent(TrackingAction.ACTION_CLOSE_NPS,
                mapOf(Pair(EventParam.NPS_SOURCE,
                    "Delivery_Tab"),
                    Pair(EventParam.NPS_STEP,
                        oldNpsList[position].viewState.name),
                    Pair(EventParam.ORDER_ID,
                        oldNpsList[position].orderId)))

            fragment.getViewModel().eventTrackingManager.trackEvent(TrackingAction.SCREEN_NPS_SURVEY,
                mapOf(Pair(EventParam.NPS_SOURCE,
                    "Delivery_Tab"),
                    Pair(EventParam.NPS_STEP,
                        oldNpsList[position].viewState.name),
                    Pair(EventParam.ORDER_ID,
                        oldNpsList[position].orderId)))

            if (npsItems != null) {
                // Matching is by orderId, so every order with that id leaves npsItems.
                npsItems.removeIf {
                    it.orderId == fragment.ratingList[position].orderId
                }
            }
        }
        // This save runs even when position was out of range or npsItems is null, in which case
        // null is wrapped.
        AppSettings.save(ManufacturerRateableOrderList(npsItems))
        val adapter = fragment.pagingManufacturerAdapter
        val items = adapter.ratingList
        // The adapter's list gets its own bounds check, since it need not match the fragment's
        // list in size.
        if (items != null && position >= 0 && position < items.size) {
            items.removeAt(position)
        }
        // With no orders left to rate, the rating row goes too.
        if (adapter.ratingList.isEmpty()) {
            val extraItems = adapter.items
            if (ViewExtensions.isNotNullOrEmpty(
                    extraItems
                )
            ) {
                // Only a leading ITEM_EXTRA_4 entry is removed; any other first item stays.
                if (extraItems?.get(0)?.itemType == ItemType.ITEM_EXTRA_4) {
                    extraItems?.removeAt(0)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Writes without bounds checks, so position must be valid in both lists; nothing is notified
     * here, and only changedPosition is recorded.
     */
    override fun onRatingUpdated(
        item: NpsItem,
        position: Int
    ) {
        item.itemShown = true
        fragment.ratingList[position] = item
        val adapter = fragment.pagingManufacturerAdapter
        val items = adapter.ratingList
        items[position] = item
        adapter.changedPosition = position
    }

}
