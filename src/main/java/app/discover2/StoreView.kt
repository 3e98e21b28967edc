/*
 * Renders one discover row for an Item: store name, cover and logo images, pick-up time, price,
 * stock badge, new label, favourite button, distance, rating and an accessibility description, all
 * filled in the item setter. The setter first fills every view for a plain item, then lets the
 * charity and manufacturer branches hide or rewrite some of them, and finally applies the
 * dynamic-pricing rules, so later steps override earlier ones. Each view that a type branch hides
 * is set visible again in the shared part, so a view bound again never keeps the previous item's
 * hidden state. The constructor sets the binding and itemContainer before the base class's
 * container setup runs.
 */
package app.discover2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.discover2.StoreViewBinding as SettingsBinding
import androidx.appcompat.content.res.AppCompatResources
import app.userreferral.model.ListingItem
import app.network2.CallbackDispatcher
import androidx.core.content.res.ResourcesCompat as DrawableResources
import app.ui.TimeUtil
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ItemType
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.gms.internal.measurement.ViewExtensions
import java.text.DecimalFormat

class StoreView : BaseItemView {
    val binding: SettingsBinding
    constructor(context: Context) : super(context, null, 0) {
        // Inflated with attachToRoot false and then added by hand, so rootView is the layout's own
        // root, which is what the binding binds to.
        var rootView = LayoutInflater.from(context).inflate(R.layout.discover_store_view, this, false)
        addView(rootView)

        binding = SettingsBinding.bind(rootView)
        itemContainer = binding.rootGroup

        // Relies on itemContainer having just been set from the binding's rootGroup.
        super.initItemContainer()
    }

    override var item: ListingItem?
        get() = super.item
        set(item) {
            // Stores the item in the base class first; a null or non-Item value then throws at the
            // casts below, after which item is smart-cast to Item for the rest of the setter.
            super.item = item
            item as BasicItem
            // Store rows show Items; their names, stock labels and favourite listener are Item's.
            item as Item

            // Store information
            if (ViewUtils.isBlankOrNull(item.store.storeNameAndBranch)) {
                // INVISIBLE rather than GONE keeps the space the store name would take.
                binding.bottomColumn.visibility = View.INVISIBLE
            } else {
                binding.bottomColumn.text = item.store.storeNameAndBranch
                binding.bottomColumn.visibility = View.VISIBLE
            }

            // Store picture
            if (ViewUtils.isBlankOrNull(item.information.coverPicture.currentUrl)) {
                // Clearing to transparent keeps a view bound again from still showing the previous
                // item's picture; the logo below follows the same rule.
                binding.reminderThree.setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadCoverImage(item.information.coverPicture.currentUrl, binding.reminderThree)
            }
            if (ViewUtils.isBlankOrNull(item.logoPicture.currentUrl)) {
                binding.toggleOne.setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadLogoImage(item.logoPicture.currentUrl, binding.toggleOne)
            }

            // Unavailable items dim the cover and the left column to 40% opacity, using the same
            // ViewUtils check for both.
            binding.reminderThree.alpha = if (ViewUtils.isItemAvailable(item)) 1f else 0.4f
            binding.leftColumn.alpha = if (!ViewUtils.isItemAvailable(item)) 0.4f else 1f

            // Pick up time
            binding.toggleTwo.visibility = View.VISIBLE
            // Start times that TimeUtil.isNotRecent accepts get the neutral colour; all others get
            // the primary colour.
            binding.toggleTwo.setTextColor(ContextCompat.getColor(context,
                    if (TimeUtil.isNotRecent(item.pickupInterval.intervalStart))
                        R.color.neutral_80
                    else
                        R.color.primary_30
            ))

            // A missing start or end, or a state of INACTIVE_TODAY, shows the closed label; this
            // null check is what lets the branches below use intervalStart!! without throwing.
            if (item.itemState == ItemState.INACTIVE_TODAY || item.pickupInterval.intervalStart == null || item.pickupInterval.intervalEnd == null) {
                binding.toggleTwo.text = context.getString(R.string.store_item_label_closed)
            } else {
                // Today and tomorrow fill their own format strings with the formatted range; any
                // other day falls back to TimeUtil.pickupIntervalLabel with its last argument
                // true, unlike the false passed for the content description.
                val pickupIntervalLabel = when{
                    TimeUtil.isToday(item.pickupInterval.intervalStart!!) -> { // Today
                        val format = context.getString(R.string.discover_pickup_time_today)
                        String.format(format, TimeUtil.formatIntervalRange(context, item.pickupInterval))
                    }
                    TimeUtil.isTomorrow(item.pickupInterval.intervalStart!!) -> { // Tomorrow
                        val format = context.getString(R.string.discover_pickup_time_tomorrow)
                        String.format(format, TimeUtil.formatIntervalRange(context, item.pickupInterval))
                    }
                    else -> {
                        TimeUtil.pickupIntervalLabel(context, item.pickupInterval, item.itemState, true)
                    }
                }
                binding.toggleTwo.text = pickupIntervalLabel
            }

            val itemDescription = ViewUtils.getItemDisplayName(context, item)
            with(binding.subtitleView!!) {
                text = itemDescription
                visibility = View.VISIBLE
            }

            with(binding.reminderOne!!) {
                text = CoroutineUtils.formatPrice(item.information.displayPrice)
                visibility = View.VISIBLE
                // Price turns neutral for unavailable items and primary otherwise, matching the
                // dimming above.
                setTextColor(ContextCompat.getColor(context, if (!ViewUtils.isItemAvailable(item)) R.color.neutral_60 else R.color.primary_30))
            }

            // Stock status
            binding.reminderFour.setTextColor(ContextCompat.getColor(context, ViewUtils.getStockTextColor(item, false)))
            // Three cases, checked in order: a start time that isNotRecent rejects, with nothing
            // sold out, shows the collection date on a white badge; otherwise an AVAILABLE item
            // with five or more left hides the badge; anything else shows ViewUtils' stock text
            // and background. For example, an AVAILABLE item with 5 left hides it while one with 4
            // left shows it, provided the first case does not match.
            if (item.pickupInterval.intervalStart != null && !TimeUtil.isNotRecent(item.pickupInterval.intervalStart) && item.soldOutAt == null) {
                val format = context.getString(R.string.discover_bucket_collection_in_certain_date)
                binding.reminderFour.text = String.format(
                        format,
                        TimeUtil.formatLongDate(item.pickupInterval.intervalStart)
                )
                binding.rightColumn.background = AppCompatResources.getDrawable(context, R.drawable.item_view_status_white)
                binding.rightColumn.visibility = View.VISIBLE
            } else if (item.itemsAvailable >= 5 && item.itemState == ItemState.AVAILABLE) {
                binding.rightColumn.visibility = View.GONE
            } else {
                binding.reminderFour.text = ViewUtils.getStockText(context, item, false)
                binding.rightColumn.background = ViewUtils.getStockBackground(context, item, false)
                binding.rightColumn.visibility = View.VISIBLE
            }

            // New label only for items that can still be bought
            if (item.itemIsNew && (item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT)) {
                // The charity branch or setupDynamicPricingView can still hide this label later.
                binding.centerColumn.visibility = View.VISIBLE
            } else {
                binding.centerColumn.visibility = View.GONE
            }

            // Favorite icon
            binding.favIcon.setFavorite(item.favorite, false, false)
            // Shown here for every item; the charity and manufacturer branches hide it again.
            binding.favIcon.visibility = View.VISIBLE
            ViewExtensions.setOnSafeClickListener(binding.favIcon, CallbackDispatcher(23, this))

            // Content description
            itemContainer?.contentDescription = context.run {
                // Joins the parts with "... " separators and adds the dynamic-pricing tag only
                // when dynamicPriceInfo exists. It is built before the type branches, so it still
                // lists stock, pick-up time and distance that a charity or manufacturer row may
                // hide.
                item.store.storeNameAndBranch + "... " +
                        ViewUtils.getItemDisplayName(this, item) + "... " +
                        (if (item.information.dynamicPriceInfo != null) getString(R.string.dynamic_pricing_tag) + "... " else "") +
                        ViewUtils.getStockText(this, item, true) + "... " +
                        TimeUtil.pickupIntervalLabel(this, item.pickupInterval, item.itemState, false) + "... " +
                        CoroutineUtils.formatDistance(item.distance) + "... " +
                        CoroutineUtils.formatPrice(item.information.displayPrice) + "... "
            }

            // This dispatcher is built over the binding, while the click dispatcher above is built
            // over this view.
            item.setOnFavoriteChangedListener(CallbackDispatcher(24, binding))

            // show distance to user location
            val itemDistance = CoroutineUtils.formatDistance(item.distance)
            with(binding.titleView!!) {
                text = itemDistance
                // A distance of exactly 0.0 hides the distance label.
                if (item.distance == 0.0) ViewExtensions.setVisible(this, false) else ViewExtensions.setVisible(this, true)
            }

            // Handle ratings
            with(binding) {
                // A rating shows the value, star, dot and divider; the dot and divider are hidden
                // again when distance is 0.0, because the distance label they sit beside is hidden
                // in that case.
                if (item.information.averageOverallRating != null) {
                    ViewExtensions.setVisible(detailView, true)
                    ViewExtensions.setVisible(ratingIcon, true)
                    // The star, where a recycled manufacturer row left its delivery icon.
                    ratingIcon.setImageResource(R.drawable.ic_rating_star_selected)
                    ViewExtensions.setVisible(headerView, true)
                    ViewExtensions.setVisible(divider, true)
                    // The pattern keeps one decimal but drops a zero integer part: 4 formats as
                    // 4.0 and 0.5 as .5.
                    detailView.text = DecimalFormat("#.0").format(item.information.averageOverallRating?.rating)

                    if (item.distance == 0.0) {
                        ViewExtensions.setVisible(headerView, false)
                        ViewExtensions.setVisible(divider, false)
                    } else {
                        ViewExtensions.setVisible(headerView, true)
                        ViewExtensions.setVisible(divider, true)
                    }
                } else {
                    ViewExtensions.setVisible(detailView, false)
                    ViewExtensions.setVisible(ratingIcon, false)
                    ViewExtensions.setVisible(headerView, false)
                    ViewExtensions.setVisible(divider, false)
                }
            }

            // Charity rows hide the price, favourite, rating, dot, divider and new label; the
            // stock badge is hidden only when exactly one item is available, so for any other
            // count the badge chosen above stays.
            if (item.itemType == ItemType.CHARITY) {
                binding.reminderOne.visibility = View.GONE
                binding.favIcon.visibility = View.GONE
                binding.ratingIcon.visibility = View.GONE
                binding.detailView.visibility = View.GONE // stars
                binding.headerView.visibility = View.GONE // dot
                binding.divider.visibility = View.GONE
                binding.centerColumn.visibility = View.GONE // new stock
                if (item.itemsAvailable == 1) {
                    binding.rightColumn.visibility = View.GONE
                }
            } else if (item.itemType == ItemType.MANUFACTURER) {
                // Manufacturer rows reuse the rating views for delivery: the icon shows even
                // without a rating, the pick-up label becomes the estimated delivery days, and
                // detailView says free delivery.
                binding.ratingIcon.setImageDrawable(DrawableResources.getDrawable(resources, R.drawable.system_icon_delivery2, null))
                binding.ratingIcon.visibility = View.VISIBLE

                binding.toggleTwo.text = String.format(
                        context.getString(R.string.mnu_delivery_in_x_days_v2),
                        item.information.manufacturerInformation?.estimatedDelivery
                )
                binding.detailView.text = context.getString(R.string.mnu_free_delivery)
                binding.detailView.visibility = View.VISIBLE
                binding.headerView.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.titleView.visibility = View.GONE

                val amount = item.information.manufacturerInformation?.itemsSoldToday
                // A non-null itemsSoldToday replaces the stock badge text, colour and background
                // with a yellow sold-today badge; otherwise the badge is hidden, whatever the
                // stock branch chose.
                if (amount != null) {
                    val intString = ViewUtils.formatCount(amount.toInt())
                    binding.rootGroup.context.let {
                        binding.reminderFour.text = String.format(
                                it.getString(R.string.mnu_test_label_sold_today, intString)
                        )
                        binding.reminderFour.setTextColor(ContextCompat.getColor(context, R.color.primary_40))
                        binding.rightColumn.background = AppCompatResources.getDrawable(it, R.drawable.item_view_status_yellow)
                    }
                } else {
                    binding.rightColumn.visibility = View.GONE
                }

                binding.favIcon.visibility = View.GONE
            }

            // Runs last, so its hiding of the new label wins over everything above.
            setupDynamicPricingView(item)
        }

    private fun setupDynamicPricingView(item: BasicItem) {
        // scrollView shows only when the item carries dynamicPriceInfo.
        binding.scrollView.visibility = if (item.information.dynamicPriceInfo != null)
            View.VISIBLE
        else
            View.GONE
        binding.dpTagView.e.visibility = if (item.information.dynamicPriceInfo != null && ViewUtils.isItemAvailable(item))
            View.VISIBLE
        else
            View.GONE

        // The new label and dynamic pricing never show together; when both apply, dynamic pricing
        // wins.
        if (binding.centerColumn.visibility == View.VISIBLE &&
            item.information.dynamicPriceInfo != null
        ) binding.centerColumn.visibility = View.GONE
    }

}
