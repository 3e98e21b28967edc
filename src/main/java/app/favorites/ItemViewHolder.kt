/*
 * Fills a favorites item card from the Item in a list entry's payload. Each bind creates an
 * ItemBindingState for that item, and both the favorite icon and the whole card send their clicks
 * to it. Holders are recycled, so bind sets every view it may hide, dim or restyle on each call:
 * images are reset before loading, and visibilities are set both ways. The content description
 * reuses the same string helpers as the visible text.
 */
package app.favorites

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.gms.internal.measurement.ViewExtensions
import databinding.ItemCardBinding
import app.paging.ui.AdapterCallback
import app.paging.ui.ItemHolder
import app.paging.ui.ListItem
import resources.getDrawableFromResId
import time.convertObjectToLocalDateTime
import time.formatDateObject
import time.getPickupIntervalDateHoursString
import time.getPickupIntervalHoursString
import time.isPickupTimeToday
import time.isPickupToday
import time.isPickupTomorrow
import utils.getRatingString
import utils.getRatingViewBackground
import utils.getStoreCityDistanceString
import utils.getTextColor
import util.isEmptyOrNull
import utils.itemAvailable
import util.loadCoverImage
import util.loadLogoImage
import util.resetImage
import java.text.DecimalFormat

class ItemViewHolder(
    itemBinding: ItemCardBinding,
    itemChangedCallback: AdapterCallback
) : ItemHolder(itemBinding, itemChangedCallback) {

    /**
     * Kept as the general binding type; bind checks that it is an ItemCardBinding, and the smart
     * cast then gives the apply block the card's views.
     */
    private val itemBinding: ViewDataBinding = itemBinding
    private val itemChangedCallback: AdapterCallback = itemChangedCallback


    override fun bindLoading() {
        // no-op
    }

    override fun bind(item: ListItem?) {
        // A null entry or null payload ends bind early, as does a different binding type, and no
        // view is touched. A non-null payload of another type makes the cast throw.
        item ?: return
        val bucket = item.payload as Item? ?: return
        if (itemBinding !is ItemCardBinding) return
        itemBinding.apply {
            // Made fresh on every bind, so the click lambdas below act on this item and not on one
            // the holder showed earlier.
            val state = ItemBindingState(bucket, this, itemChangedCallback)

            val coverUrl = bucket.information.coverPicture.currentUrl
            // Each image is reset before it loads, so every bind starts the view over: cover
            // first, then logo.
            ivStoreCoverImage.resetImage()
            loadCoverImage(coverUrl, ivStoreCoverImage)
            val logoUrl = bucket.logoPicture.currentUrl
            ivStoreLogo.resetImage()
            loadLogoImage(logoUrl, ivStoreLogo)
            // The name is hidden when null or empty and shown again otherwise, since a reused card
            // may have hidden it.
            if (bucket.store.storeNameAndBranch.isEmptyOrNull()) {
                storeNameAndBranch.visibility = View.GONE
            } else {
                storeNameAndBranch.text = bucket.store.storeNameAndBranch
                storeNameAndBranch.visibility = View.VISIBLE
            }
            val storeDistanceText =
                root.context.getStoreCityDistanceString(bucket)
            storeDistance.text = storeDistanceText
            storeDistance.visibility = View.VISIBLE
            val pickupInterval = bucket.pickupInterval
            val itemPickupTime = bucket.itemState

            estimatedPickupTime.visibility = View.VISIBLE
            // Shows the closed label when the item is INACTIVE_TODAY or either end of the pickup
            // interval is missing. Otherwise the start sets the wording: a today or tomorrow
            // template filled with the hours string, or a full date-and-hours string for a later
            // day.
            if ((itemPickupTime != ItemState.INACTIVE_TODAY) && (pickupInterval.intervalStart != null && pickupInterval.intervalEnd != null)) {
                estimatedPickupTime.text =
                    if (pickupInterval.intervalStart!!.isPickupToday()) {
                        root.context.getString(R.string.discover_pickup_time_today).format(
                            root.context.getPickupIntervalHoursString(
                                pickupInterval
                            )
                        )
                    } else {
                        if (pickupInterval.intervalStart!!.isPickupTomorrow()) {
                            root.context.getString(R.string.discover_pickup_time_tomorrow)
                                .format(
                                    root.context.getPickupIntervalHoursString(
                                        pickupInterval
                                    )
                                )
                        } else {
                            root.context.getPickupIntervalDateHoursString(
                                pickupInterval, itemPickupTime, true
                            )
                        }
                    }
            } else {
                estimatedPickupTime.text = root.context.getString(R.string.store_item_label_closed)
            }
            // Colored whichever branch ran, the closed label included: neutral_80 when the start
            // counts as today and primary_30 otherwise. The helper is called on a start that may
            // be null.
            estimatedPickupTime.setTextColor(
                ContextCompat.getColor(
                    estimatedPickupTime.context,
                    if (pickupInterval.intervalStart.isPickupTimeToday()) R.color.neutral_80 else R.color.primary_30
                )
            )
            formattedPrice.text = CoroutineUtils.formatPrice(bucket.information.displayPrice)

            // Price is primary_30 for an available item and neutral_60 otherwise.
            formattedPrice.setTextColor(
                bucket.itemAvailable().let { itemAvailable ->
                    root.context.let { context ->
                        ContextCompat.getColor(context, if (itemAvailable) R.color.primary_30 else R.color.neutral_60)
                    }
                }
            )

            // The icon shows the item's current favorite flag, and taps pass through a safe-click
            // listener to the binding state.
            favIcon.updateIcon(bucket.favorite, false, false)
            ViewExtensions.setOnSafeClickListener(favIcon) {
                state.onFavoriteClicked()
            }

            stockLayout.visibility = View.VISIBLE
            // A pickup that starts on a later day and is not sold out shows a collection-date
            // label on a white background. Otherwise an AVAILABLE item with at least 5 left hides
            // the badge, and anything else shows the rating string with its background and color.
            // For example, 8 left and AVAILABLE today hides the badge, while 3 left shows the
            // rating.
            if (bucket.pickupInterval.intervalStart != null && !bucket.pickupInterval.intervalStart.isPickupTimeToday() && bucket.soldOutAt == null) {
                val context = root.context
                val formatDateObject =
                    formatDateObject(convertObjectToLocalDateTime(bucket.pickupInterval.intervalStart), false).toString()
                score.text = String.format(context.getString(R.string.discover_bucket_collection_in_certain_date), formatDateObject)
                score.setTextColor(ContextCompat.getColor(context, R.color.primary_40))
                stockLayout.background = context.getDrawableFromResId(R.drawable.item_view_status_white)
            } else {
                if (bucket.itemsAvailable >= 5 && bucket.itemState == ItemState.AVAILABLE) {
                    // The badge is hidden here; it is made visible again at the start of each bind.
                    stockLayout.visibility = View.GONE
                } else {
                    val context = root.context
                    score.text = context.getRatingString(bucket, false)
                    stockLayout.background = context.getRatingViewBackground(bucket, false)
                    score.setTextColor(ContextCompat.getColor(context, getTextColor(bucket, false)))
                }
            }


            tvNew.isVisible = bucket.itemIsNew
            formerPrice.apply {
                val displayValue = bucket.information.displayValue
                // The former price appears, struck through, only when a display value exists and
                // its minorUnits is not zero; a null or zero value hides it.
                if (displayValue != null) {
                    if (displayValue.minorUnits == 0) {
                        visibility = View.GONE
                    } else {
                        text = CoroutineUtils.formatPrice(bucket.information.displayValue)
                        visibility = View.VISIBLE
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    visibility = View.GONE
                }
            }
            // Cover and content drop to 40% opacity for an item that is not available, and return
            // to full opacity otherwise.
            ivStoreCoverImage.alpha = if (bucket.itemAvailable()) 1f else 0.4f
            contentLayout.alpha = if (bucket.itemAvailable()) 1f else 0.4f
            distance.text = CoroutineUtils.formatDistance(bucket.distance)
            // A distance of exactly 0.0 hides the distance text.
            ViewExtensions.setVisible(distance, bucket.distance != 0.0)

            val averageOverallRating = bucket.information.averageOverallRating
            // With a rating, the value and icon are shown, and the separator and space appear only
            // when the distance is non-zero. Without a rating, all four are hidden.
            if (averageOverallRating != null) {
                ViewExtensions.setVisible(itemRating, true)
                ViewExtensions.setVisible(ratingIcon, true)
                ViewExtensions.setVisible(distanceSeparator, true)
                ViewExtensions.setVisible(space, true)
                // "#.0" keeps one decimal and drops a zero integer part: 4.56 becomes "4.6" and
                // 0.8 becomes ".8".
                itemRating.text = DecimalFormat("#.0").format(bucket.information.averageOverallRating!!.rating)
                if (bucket.distance == 0.0) {
                    ViewExtensions.setVisible(distanceSeparator, false)
                    ViewExtensions.setVisible(space, false)
                } else {
                    ViewExtensions.setVisible(distanceSeparator, true)
                    ViewExtensions.setVisible(space, true)
                }
            } else {
                ViewExtensions.setVisible(itemRating, false)
                ViewExtensions.setVisible(ratingIcon, false)
                ViewExtensions.setVisible(distanceSeparator, false)
                ViewExtensions.setVisible(space, false)
            }

            val context = root.context
            // Each spoken part ends in "... ". The dynamic pricing tag and its separator are added
            // only when dynamic price info exists.
            root.contentDescription = StringBuilder()
                .append(bucket.store.storeNameAndBranch).append("... ")
                .append(context.getStoreCityDistanceString(bucket)).append("... ")
                .append(
                    if (bucket.information.dynamicPriceInfo != null)
                        context.getString(R.string.dynamic_pricing_tag) + "... " else ""
                )
                .append(context.getRatingString(bucket, true)).append("... ")
                .append(context.getPickupIntervalDateHoursString(bucket.pickupInterval, bucket.itemState, false))
                .append("... ")
                .append(CoroutineUtils.formatDistance(bucket.distance)).append("... ")
                .append(
                    String.format(
                        context.getString(R.string.voice_over_sale_price),
                        CoroutineUtils.formatPrice(bucket.information.displayPrice)
                    )
                ).append("... ")
                .append(
                    String.format(
                        context.getString(R.string.voice_over_regular_value),
                        CoroutineUtils.formatPrice(bucket.information.displayValue)
                    )
                ).append("... ")
                .toString()
            // A tap anywhere on the card goes to the binding state's item handler.
            root.setOnClickListener { state.onItemClicked() }

            // The pricing icon follows the presence of dynamic price info; the tag also requires
            // the item to be available.
            dynamicPricingImageView.isVisible = bucket.information.dynamicPriceInfo != null
            dynamicPricingTag.tagRoot.isVisible =
                bucket.information.dynamicPriceInfo != null && bucket.itemAvailable()
            // An item that is both new and dynamically priced loses the new label, so only the
            // pricing marks remain.
            if (tvNew.isVisible && bucket.information.dynamicPriceInfo != null) {
                tvNew.isVisible = false
            }
        }
    }
}
