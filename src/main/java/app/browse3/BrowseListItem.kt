/*
 * Turns one nullable Item into a row of a FastAdapter list, pairing a fixed view type and layout
 * with a BrowseItemViewHolder. The adapter calls getViewHolder to build a holder for the layout,
 * then calls bindView to fill it from the item. bindView writes each view's content and sets its
 * visibility in both directions, because a holder reused from another item would otherwise keep
 * stale state. A tap on the favourite icon is not applied here but reported through the
 * changeFavorite callback.
 */
package app.browse3

import android.graphics.Paint
import android.view.View

import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.payment.Price
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.gms.internal.measurement.setVisible
import com.mikepenz.fastadapter.items.AbstractItem

import java.text.DecimalFormat

import androidx.appcompat.content.res.AppCompatResources as ContextDrawables

import androidx.core.content.ContextCompat as ColorResources

import app.ui.TimeUtil
import ui.ViewUtils

/**
 * The callback is typed as Any, but bindView always passes it a two-element IntArray holding the
 * adapter position and 1 or 0.
 */
class BrowseListItem(
    @JvmField val item: Item?,
    @JvmField val changeFavorite: (Any) -> Unit
) : AbstractItem<BrowseItemViewHolder>() {

    /**
     * The adapter uses this id to tell row kinds apart, so only rows that share it share recycled
     * holders.
     */
    override val type: Int
        get() = R.id.browse_list_item

    override val layoutRes: Int
        get() = R.layout.list_item_view

    override fun getViewHolder(v: View): BrowseItemViewHolder {
        return BrowseItemViewHolder(v)
    }

    /**
     * The base class binds first, and when item is null nothing else is written to the holder.
     */
    override fun bindView(holder: BrowseItemViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        item?.let { item ->
            val itemImageUrl = item.information.coverPicture.currentUrl
            // Clearing the image before loading drops whatever the recycled holder last showed, so
            // a slow load does not briefly reveal the previous item's picture.
            holder.coverImage.let { imageView ->
                ViewUtils.clearImage(imageView)
                ViewUtils.loadCoverImage(itemImageUrl, imageView)
            }
            val logoUrl = item.logoPicture.currentUrl
            holder.logoImage.let { imageView ->
                ViewUtils.clearImage(imageView)
                ViewUtils.loadLogoImage(logoUrl, imageView)
            }
            // A blank or null store name hides the view, while any other name sets the text and
            // makes the view visible again.
            if (ViewUtils.isBlankOrNull(item.store.storeNameAndBranch)) {
                holder.storeName.visibility = View.GONE
            } else {
                holder.storeName.text = item.store.storeNameAndBranch
                holder.storeName.visibility = View.VISIBLE
            }
            val formattedItemName =
                ViewUtils.getItemDisplayName(holder.itemView.context, item)

            holder.itemName.text = formattedItemName
            holder.itemName.visibility = View.VISIBLE
            val pickupInterval = item.pickupInterval
            val itemState = item.itemState
            holder.pickupTimes.visibility = View.VISIBLE
            // The label reads closed when the state is INACTIVE_TODAY or when either bound of the
            // interval is missing. Otherwise it uses the today or tomorrow format around the
            // formatted range, and for any other day it uses the interval label from TimeUtil with
            // the flag set to true.
            if (itemState != ItemState.INACTIVE_TODAY &&
                pickupInterval.intervalStart != null && pickupInterval.intervalEnd != null
            ) {

                // The `!!` cannot throw here, because the condition above has already checked that
                // intervalStart is not null.
                holder.pickupTimes.text = if (TimeUtil.isToday(pickupInterval.intervalStart!!)) {
                    String.format(
                        holder.itemView.context.getString(R.string.discover_pickup_time_today),
                        TimeUtil.formatIntervalRange(
                            holder.itemView.context,
                            pickupInterval
                        )
                    )
                } else if (TimeUtil.isTomorrow(pickupInterval.intervalStart!!)) {
                    String.format(
                        holder.itemView.context.getString(R.string.discover_pickup_time_tomorrow),
                        TimeUtil.formatIntervalRange(
                            holder.itemView.context,
                            pickupInterval
                        )
                    )
                } else {
                    TimeUtil.getInformationIntervalLabel(
                        holder.itemView.context,
                        pickupInterval, itemState, true
                    )
                }
            } else {
                holder.pickupTimes.text =
                    holder.itemView.context.getString(R.string.store_item_label_closed)
            }

            // The colour is chosen by isNotRecent on the interval start, giving neutral_80 when it
            // holds and primary_30 when it does not; the start may be null at this point.
            holder.pickupTimes.setTextColor(
                ColorResources.getColor(
                    holder.pickupTimes.context,
                    if (TimeUtil.isNotRecent(pickupInterval.intervalStart)) R.color.neutral_80 else R.color.primary_30
                )
            )


            val priceText =
                CoroutineUtils.formatPrice(item.information.displayPrice)

            holder.price.text = priceText
            // The price is coloured primary_30 when the item is available and neutral_60 when it
            // is not.
            holder.price.setTextColor(
                ColorResources.getColor(
                    holder.itemView.context,
                    if (ViewUtils.isItemAvailable(item)) R.color.primary_30 else R.color.neutral_60
                )
            )

            holder.favIcon.updateIcon(item.favorite, false, false)

            val intervalStart = item.pickupInterval.intervalStart

            // A non-null start that is not isNotRecent, on an item not sold out, shows a
            // collection-date notice on a white background. Otherwise the stock area is hidden
            // only when at least 5 units remain and the state is AVAILABLE. For example, 5 units
            // in that state hide it, while 4 units, or any state other than AVAILABLE, show the
            // stock text with its colour and background from ViewUtils.
            if (intervalStart != null && !TimeUtil.isNotRecent(item.pickupInterval.intervalStart) &&
                item.soldOutAt == null
            ) {
                val intervalText =
                    String.format(
                        holder.itemView.context.getString(R.string.discover_bucket_collection_in_certain_date),
                        TimeUtil.timestampToCompleteMediumDate(
                            holder.itemView.context,
                            item.pickupInterval.intervalStart
                        )
                    )
                holder.stockText.text = intervalText

                holder.stockText.setTextColor(
                    ColorResources.getColor(
                        holder.itemView.context,
                        R.color.primary_40
                    )
                )
                holder.stockLayout.background = ContextDrawables.getDrawable(
                    holder.itemView.context,
                    R.drawable.item_view_status_white
                )
                holder.stockLayout.visibility = View.VISIBLE
            } else {
                if (item.itemsAvailable >= 5 && item.itemState == ItemState.AVAILABLE) {
                    holder.stockLayout.visibility = View.GONE
                } else {
                    holder.stockText.text = ViewUtils.getStockText(
                        holder.itemView.context,
                        item, false
                    )
                    holder.stockText.setTextColor(
                        ColorResources.getColor(
                            holder.itemView.context,
                            ViewUtils.getStockTextColor(item, false)
                        )
                    )
                    holder.stockLayout.background = ViewUtils.getStockBackground(
                        holder.itemView.context,
                        item, false
                    )
                    holder.stockLayout.visibility = View.VISIBLE
                }
            }

            holder.newLabel.visibility = if (item.itemIsNew) View.VISIBLE else View.GONE

            // The old price appears only when a display value exists and its minor units are
            // non-zero. The strike-through flag is ORed in so the view's other paint flags are
            // kept.
            if (item.information.displayValue != null &&
                (item.information.displayValue as Price).minorUnits != 0
            ) {
                holder.oldPrice.text = CoroutineUtils.formatPrice(item.information.displayValue)
                holder.oldPrice.paintFlags = holder.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.oldPrice.visibility = View.VISIBLE
            } else {
                holder.oldPrice.visibility = View.GONE
            }

            // For example, an unavailable item dims both the cover and its gradient to 0.4
            // opacity.
            val alphaValue = if (ViewUtils.isItemAvailable(item)) 1.0f else .4f
            holder.coverImage.alpha = alphaValue
            holder.gradient.alpha = alphaValue

            val distance = CoroutineUtils.formatDistance(item.distance)

            holder.distance.text = distance

            // The distance text is hidden only when the distance is exactly 0.0.
            if (item.distance == 0.0) {
                holder.distance.setVisible(false)
            } else {
                holder.distance.setVisible(true)
            }

            val averageOverallRating = item.information.averageOverallRating

            if (averageOverallRating != null) {
                holder.rating.setVisible(true)
                holder.ratingIcon.setVisible(true)
                holder.distanceSeparator.setVisible(true)
                holder.space.setVisible(true)
                // The pattern "#.0" always keeps one decimal and drops a leading zero, so 4.56
                // shows as "4.6" and 0.5 shows as ".5".
                val ratingFormat = DecimalFormat("#.0")
                holder.rating.text = ratingFormat.format(averageOverallRating.rating)
                // The separator and the space stand between the rating and the distance, so they
                // are removed when the distance is hidden.
                if (item.distance == 0.0) {
                    holder.distanceSeparator.setVisible(false)
                    holder.space.setVisible(false)
                } else {
                    holder.distanceSeparator.setVisible(true)
                    holder.space.setVisible(true)
                }
            } else {
                holder.rating.setVisible(false)
                holder.ratingIcon.setVisible(false)
                holder.distanceSeparator.setVisible(false)
                holder.space.setVisible(false)
            }

            // The click computes the toggled state from the item's current favorite flag. For
            // example, an unfavourited row at absolute position 3 sends [3, 1]. The listener does
            // not change the item or the icon itself.
            holder.favIcon.setOnClickListener {
                val isFav = !item.favorite
                changeFavorite.invoke(
                    intArrayOf(
                        holder.getAbsoluteAdapterPosition(),
                        if (isFav) 1 else 0
                    )
                )
            }
            val context = holder.itemView.context
            // The accessibility text joins these parts, each followed by "... ": the store name,
            // the display name, the dynamic-pricing tag when present, the stock text (flag true),
            // the interval label (flag false), the distance, the sale price and the regular value.
            val itemContentDescriptionBuilder = StringBuilder()

            itemContentDescriptionBuilder.append(item.store.storeNameAndBranch).append("... ")
                .append(
                    ViewUtils.getItemDisplayName(
                        context, item
                    )
                )
                .append("... ")
                .append(
                    if (item.information.dynamicPriceInfo != null)
                        context.getString(R.string.dynamic_pricing_tag) + "... "
                    else ""
                )
                .append(
                    ViewUtils.getStockText(
                        context,
                        item, true
                    )
                )
                .append("... ")
                .append(
                    TimeUtil.getInformationIntervalLabel(
                        context,
                        item.pickupInterval, item.itemState, false
                    )
                )
                .append("... ")
                .append(
                    CoroutineUtils.formatDistance(
                        item.distance
                    )
                )
                .append("... ")
                .append(
                    String.format(
                        context.getString(R.string.voice_over_sale_price),
                        CoroutineUtils.formatPrice(item.information.displayPrice)
                    )
                )
                .append("... ")
                .append(
                    String.format(
                        context.getString(R.string.voice_over_regular_value),
                        CoroutineUtils.formatPrice(item.information.displayValue)
                    )
                )
                .append("... ").toString()

            holder.itemView.contentDescription = itemContentDescriptionBuilder.toString()


            // This block must run after the rating and old-price logic, because charity items
            // override them by hiding all price, favourite and rating parts. Other items re-show
            // only the price and the favourite icon, since their other views were already set
            // earlier in this bind.
            if (item.itemType == ItemType.CHARITY) {
                holder.price.visibility = View.GONE
                holder.oldPrice.visibility = View.GONE
                holder.favIcon.visibility = View.GONE
                holder.ratingIcon.visibility = View.GONE
                holder.rating.visibility = View.GONE
                holder.distanceSeparator.visibility = View.GONE
                holder.space.visibility = View.GONE
            } else {
                holder.price.visibility = View.VISIBLE
                holder.favIcon.visibility = View.VISIBLE
            }

            // The pricing image depends only on whether dynamic price info exists, while the tag
            // layout below also requires the item to be available.
            holder.dynamicPricingImage.visibility =
                if (item.information.dynamicPriceInfo != null) View.VISIBLE else View.GONE

            holder.dpTagLayout.visibility =
                if (item.information.dynamicPriceInfo != null && ViewUtils.isItemAvailable(
                        item
                    )
                ) View.VISIBLE else View.GONE
        }


    }
}
