/*
 * Dispatches several ItemViewActivity callbacks through one function object, and the kind fixed at
 * construction picks the branch that invoke runs. Kind 0 reacts to a closed sales window with
 * animations and a view-model job. Kinds 1 and 6 go to bindItem, which either fills every module
 * of the item screen from an Item or toggles the favourite. Kind 2 fills the nearby-stores module,
 * kinds 3 to 5 go to onLoadingChanged, kind 7 toggles a favourite from the nearby list and any
 * other kind tracks an impression. Most branches read or write the activity's binding and
 * viewModel, and the nearby and sold-out branches create further handlers of kinds 6, 7 and 8 for
 * their click and impression hooks.
 */
package app.itemview

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.t_2

import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PackagingOptions
import androidx.lifecycle.viewModelScope
import com.braintreepayments.api.q_2

import app.obnedor.callbacks.SwitchingLambda
import app.lambdas.ViewActionLambda

import app.feedback.reasons.DietCategory
import app.feedback.reasons.ItemCategory
import app.common.RatingBadgeView
import app.ui.AnimatorCallbacks
import app.ui.TimeUtil
import app.ui.donation.GlobalLayoutCallback
import app.checkout.LayoutDispatchListener
import app.discover.items.ClickDispatcher
import app.discover.items.ItemAdapter
import app.discover.items.NearByStoresListener
import androidx.appcompat.content.res.AppCompatResources
import app.userreferral.model.ListingItem
import androidx.core.widget.TextViewCompat
import app.util.ViewUtils
import androidx.core.content.ContextCompat
import app.consent.state.CoroutineUtils
import tracking.BucketImpression

import java.text.DecimalFormat
import java.util.Locale

import kotlin.jvm.internal.Lambda
import com.google.android.gms.internal.measurement.ViewExtensions

// One class serves several callbacks of ItemViewActivity; kind selects which one runs.
class ItemViewHandler(
    val activity: ItemViewActivity,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Runs the branch chosen by kind. Each branch casts o to the type it expects, so a value of
     * another type throws ClassCastException at the cast. The branches for kinds 1, 3, 4, 5 and 6
     * only cast and delegate, and the delegate switches on kind again to choose its own branch.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // Sales window closed: slide the bottom bar in and fade out the status views
                o as Animation
                activity.hideBottomBar()
                val vm0 = activity.viewModel
                // WindowClosedJob is launched on the view model's scope, so it is tied to the view
                // model's lifetime rather than to the activity's.
                CoroutineUtils.launch(
                    vm0.viewModelScope,
                    null,
                    null,
                    WindowClosedJob(vm0, null),
                    3
                )
                val binding0 = activity.binding
                // The bottom bar starts 1.5 times its own height below its resting place and
                // slides up to it. For example, a bar 120 px high starts 180 px down and ends at
                // 0.
                val slideAnimation = TranslateAnimation(
                    0f,
                    0f,
                    binding0.bottomNav.height.times(1.5).toFloat(),
                    0f
                )
                slideAnimation.duration = 1000L
                // fillAfter keeps the bar at its end position once the one-second animation is
                // over.
                slideAnimation.fillAfter = true
                val binding1 = activity.binding
                binding1.bottomNav.startAnimation(slideAnimation)
                val binding2 = activity.binding
                binding2.coverImage
                    .animate()
                    .alpha(0.4f)
                    .setDuration(1000L)
                    .start()
                binding2.titleText
                    .animate()
                    .alpha(0f)
                    .setDuration(1000L)
                    .start()
                // The status fade lasts half as long as the other fades. Its end listener hands
                // control back to the activity through ItemViewActivityCallback.
                val statusAlpha = binding2.status.animate().alpha(0f).setDuration(500L)
                val callbacks = AnimatorCallbacks(null, null)
                callbacks.onEnd = ItemViewActivityCallback(activity, 1)
                statusAlpha.setListener(callbacks).start()
                binding2.titleText
                    .animate()
                    .alpha(0f)
                    .setDuration(1000L)
                    .start()
                val binding3 = activity.binding
                // The action button's text is switched to the window-closed label at the same time
                // as the animations start.
                binding3.actionButton.text = activity.getText(R.string.store_item_label_window_closed)
            }

            1 -> {
                bindItem(o as Item?)
            }

            2 -> {
                // A null or empty list leaves the nearby module untouched and installs none of its
                // hooks.
                val nearByItems = o as List<Item>?
                if (nearByItems != null && nearByItems.isNotEmpty()) {
                    val binding = activity.binding
                    // Reads the current item with !!, so nearby results must not arrive before the
                    // view model's item is set. A null there throws.
                    val mainItem = activity.viewModel.item.value!!
                    val layout = binding.nearbyStoresModule
                    layout.item = mainItem
                    layout.impressionHelper = activity.impressionHelper
                    // The item shown on this screen is left out of the nearby list
                    val filtered = nearByItems
                        .filter { it.information.itemId != layout.item?.information?.itemId }
                    // If only the current item came back, the filter leaves nothing. The adapter,
                    // the titles and the bind step are then skipped, but the hooks below are still
                    // installed.
                    if (ViewExtensions.isNotNullOrEmpty(filtered)) {
                        // The adapter receives its own ArrayList built from the filtered items.
                        val adapter = ItemAdapter(
                            ArrayList<ListingItem>(filtered),
                            NearByStoresListener(layout, 1)
                        )
                        layout.adapter = adapter
                        layout.binding.recyclerView.setAdapter(adapter)
                        layout.binding.recyclerView.addOnScrollListener(
                            t_2(1, layout)
                        )
                        layout.binding.titleText.setText(layout.context.getText(R.string.item_view_nearby_title))
                        layout.binding.subtitleText.setText(
                            layout.context.getText(R.string.item_view_nearby_sub_title)
                        )
                        layout.bind()
                    }
                    // Favourite clicks and impressions from the nearby list come back into this
                    // class as kinds 7 and 8.
                    layout.onFavoriteClick = ItemViewHandler(activity, 7)
                    layout.onCloseButtonClicked = CloseButtonLambda(activity, 1)
                    layout.impressionListener = ItemViewHandler(activity, 8)
                    val bottomView = activity.binding.nearByStoresBottomView
                    // GlobalLayoutCallback is registered on the bottom view's tree observer, so
                    // its work runs on a later global layout pass, when the view has its size.
                    bottomView.viewTreeObserver.addOnGlobalLayoutListener(
                        GlobalLayoutCallback(
                            1,
                            bottomView,
                            activity
                        )
                    )
                }
            }

            3 -> {
                // Kinds 3, 4 and 5 all call onLoadingChanged, which picks their behaviour by
                // switching on kind again.
                onLoadingChanged(o as Boolean?)
            }

            4 -> {
                onLoadingChanged(o as Boolean?)
            }

            5 -> {
                onLoadingChanged(o as Boolean?)
            }

            6 -> {
                // Kind 6 lands in bindItem's favourite-toggle branch.
                bindItem(o as Item)
            }

            7 -> {
                // The listing item from the nearby list must be an Item for the second cast to
                // succeed. The toggle is applied to that item, not to the screen's own item.
                val original = o as ListingItem
                val value = original as Item
                val vm = activity.viewModel
                CoroutineUtils.launch(vm.viewModelScope, null, null, FavoriteToggleJob(vm, value, null), 3)
            }

            else -> {
                // Any kind not matched above, including 8 as used by the nearby module, treats the
                // argument as a BucketImpression and passes it to the view model's tracker.
                val impression = o as BucketImpression
                val vm = activity.viewModel
                vm.impressionTracker.trackImpression(impression)
            }
        }
    }

    /**
     * For kind 1, fills the item screen from it in a fixed order: stock state, images and names,
     * status chip, price extras, favourite, info, address, description and tags, rating,
     * packaging, and last the charity overrides. The charity step must stay last because it hides
     * views that the earlier steps showed. Any other kind ignores the argument and toggles the
     * favourite of the view model's current item.
     */
    fun bindItem(it: Item?) {
        when (kind) {
            1 -> {
                // A null item leaves the screen as it was.
                if (it == null) return
                val binding = activity.binding
                val coverImage = binding.coverImage
                // Available items keep a full-opacity cover. The low-stock label appears only when
                // fewer than five items are left: with 3 left it is shown and lowStockLabelShown
                // is set, while with 5 or more the title text is left alone.
                if (ViewUtils.isItemAvailable(it)) {
                    if (it.itemsAvailable < 5) {
                        val text =
                            ViewUtils.getStockText(activity, it, true)
                        val titleText = binding.titleText
                        titleText.text = text
                        val background =
                            ViewUtils.getStockBackground(activity, it, true)
                        titleText.background = background
                        val color =
                            ViewUtils.getStockTextColor(it, true)
                        // getStockTextColor returns a colour resource id, which must be resolved
                        // to a colour int before it is passed to setTextColor.
                        val resolvedColor = ContextCompat.getColor(activity, color)
                        titleText.setTextColor(resolvedColor)
                        activity.viewModel.lowStockLabelShown = true
                    }
                    coverImage.alpha = 1f
                } else {
                    // Unavailable items get the bottom bar hidden, its shadow and layout made
                    // visible (0 is View.VISIBLE), a cover dimmed to 0.4 and the sold-out module
                    // shown.
                    activity.hideBottomBar()
                    val bottomBinding = activity.binding
                    val bottomNav = bottomBinding.bottomNav
                    bottomNav.viewTreeObserver.addOnGlobalLayoutListener(
                        GlobalLayoutCallback(
                            2,
                            bottomNav,
                            bottomBinding
                        )
                    )
                    bottomBinding.bottomNavShadow.visibility = 0
                    bottomBinding.bottomNavLayout.visibility = 0
                    coverImage.alpha = 0.4f
                    val soldOutView = binding.soldOutModule
                    soldOutView.visibility = 0
                    // The module's item is set first and then read back. The sold-out details are
                    // filled only if that read returns a non-null item.
                    soldOutView.item = it
                    val soldOutItem = soldOutView.item
                    if (soldOutItem != null) {
                        soldOutView.binding.soldOutButton.setOnClickListener(
                            ClickDispatcher(
                                soldOutView,
                                0,
                                soldOutItem
                            )
                        )
                        // A known next sale start uses the "today" text when TimeUtil.isToday
                        // holds and the "tomorrow" text for any other date, both filled with the
                        // formatted start time. A null or empty start shows the "unknown" text
                        // instead.
                        if (!soldOutItem.nextSalesWindowPurchaseStart.isNullOrEmpty()) {
                            val text = (if (TimeUtil.isToday(soldOutItem.nextSalesWindowPurchaseStart)) {
                                val ctx = soldOutView.context
                                val res = R.string.item_view_sold_out_state_next_sale_time_today
                                val t = TimeUtil.formatUtcDate(
                                    soldOutView.context,
                                    soldOutItem.nextSalesWindowPurchaseStart
                                )
                                ctx.getString(res, t)
                            } else {
                                val ctx = soldOutView.context
                                val res = R.string.item_view_sold_out_state_next_sale_time_tomorrow
                                val t = TimeUtil.formatUtcDate(
                                    soldOutView.context,
                                    soldOutItem.nextSalesWindowPurchaseStart
                                )
                                ctx.getString(res, t)
                            })
                            soldOutView.binding.nextSaleText.text = text
                        } else {
                            val text = soldOutView.context.getString(R.string.item_view_sold_out_state_next_sale_unknown)
                            soldOutView.binding.nextSaleText.text = text
                        }
                        // The sold-out favourite prompt is gone (8 is View.GONE) for items that
                        // are already favourites and visible otherwise.
                        soldOutView.binding.clSoldOutFavView.visibility = if (soldOutItem.favorite) 8 else 0
                    }
                    // Favourite clicks in the sold-out module come back as kind 6, which toggles
                    // the view model's current item.
                    soldOutView.onFavoriteClick = ItemViewHandler(activity, 6)
                }
                val coverPicture =
                    it.information.coverPicture.currentUrl
                ViewUtils.loadImage(coverPicture, coverImage)
                val logoPicture =
                    it.logoPicture.currentUrl
                val storeLogo = binding.ivStoreLogo
                ViewUtils.loadLogoImage(logoPicture, storeLogo)
                val storeNameAndBranch =
                    it.store.storeNameAndBranch
                // A null store name becomes empty text in the main title, while the toolbar
                // receives the value as it is.
                binding.storeNameText.text = storeNameAndBranch ?: ""
                val storeNameAndBranch2 = it.store.storeNameAndBranch
                binding.toolbarStoreNameText.text = storeNameAndBranch2
                val binding2 = activity.binding
                val intervalStart = it.pickupInterval.intervalStart
                val status = binding2.status
                // The status chip is chosen by priority. A collection date counted in days wins
                // when the pickup start exists, TimeUtil.isNotRecent is false for it and soldOutAt
                // is null. Otherwise a stock label shows under five items or for any state other
                // than AVAILABLE, and in all other cases the chip is gone. For example, 10 items
                // in state AVAILABLE with no qualifying pickup start hide the chip.
                if (intervalStart != null && !TimeUtil.isNotRecent(it.pickupInterval.intervalStart) && it.soldOutAt == null) {
                    // The day count from TimeUtil is turned into a string and placed into the
                    // resource template by String.format.
                    status.text = String.format(
                        activity.getString(R.string.discover_bucket_collection_in_certain_date),
                        java.lang.String.valueOf(
                            TimeUtil.daysToTimestamp(
                                TimeUtil.parseUtcMillis(it.pickupInterval.intervalStart),
                                false
                            )
                        )
                    )
                    status.setTextColor(ContextCompat.getColor(activity, R.color.primary_40))
                    status.background = AppCompatResources.getDrawable(activity, R.drawable.item_view_status_white)
                    status.visibility = 0
                } else if (it.itemsAvailable < 5 || it.itemState != ItemState.AVAILABLE) {
                    status.text = ViewUtils.getStockText(activity, it, true)
                    status.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            ViewUtils.getStockTextColor(it, true)
                        )
                    )
                    status.background = ViewUtils.getStockBackground(activity, it, true)
                    status.visibility = 0
                } else {
                    status.visibility = 8
                }
                // The padding is applied after the background is set, because setting a background
                // drawable can replace a view's padding with the drawable's own.
                val left = ViewUtils.dpToPx(8)
                val top = ViewUtils.dpToPx(4)
                val right = ViewUtils.dpToPx(8)
                val bottom = ViewUtils.dpToPx(4)
                status.setPadding(left, top, right, bottom)
                val newLabel = binding2.newLabel
                newLabel.visibility = if (it.itemIsNew) 0 else 8
                val dynamicPriceInfo =
                    it.information.dynamicPriceInfo
                // The extra module is touched only when the item has dynamic price info. It is
                // then shown for available items and gone otherwise, restyled, and padded with raw
                // pixel values rather than dp.
                if (dynamicPriceInfo != null) {
                    val priceBinding = activity.binding
                    val visibility = if (ViewUtils.isItemAvailable(it)) 0 else 8
                    priceBinding.extraModuleView.root.visibility = visibility
                    TextViewCompat.setTextAppearance(
                        activity.binding.extraModuleView.labelText as AppCompatTextView,
                        R.style.Body1_Bold_Yellow
                    )
                    activity.binding.extraModuleView.root.setPadding(18, 11, 26, 11)
                }
                val favorite = it.favorite
                val favoriteBinding = activity.binding
                favoriteBinding.favoriteIcon.updateIcon(favorite, false, true)
                // This line requires the view model's item to be set. The listener is attached to
                // that item, which is read from the view model rather than taken from the
                // argument.
                activity.viewModel.item.value!!
                    .setOnFavoriteChangedListener(SwitchingLambda(22, favoriteBinding))
                // itemInfoModule fills itself from the item and the activity.
                binding.itemInfoModule.bind(it, activity)
                val addressModule = binding.addressModule
                addressModule.item = it
                val streetAddress = it.pickupLocation.address.streetAddress
                addressModule.binding.streetAddressText.text = streetAddress
                val storeInfoLayout =
                    addressModule.binding.storeInfoLayout
                ViewExtensions.setOnSafeClickListener(storeInfoLayout, SwitchingLambda(24, addressModule))
                val descriptionModule = binding.descriptionModule
                descriptionModule.item = it
                val descriptionBinding = descriptionModule.binding
                val description = it.information.description
                // A blank or null description hides the free-text layout and shows a fallback
                // chosen by item type. Manufacturer items get their own layout, and charity items
                // and all other items get a generic text resource.
                if (ViewUtils.isBlankOrNull(description)) {
                    val itemType = it.itemType
                    if (itemType == ItemType.MANUFACTURER) {
                        descriptionBinding.genericDescriptionLayout.visibility = 8
                        descriptionBinding.manufacturerDescriptionLayout.visibility = 0
                    } else if (itemType == ItemType.CHARITY) {
                        descriptionBinding.genericDescriptionLayout.visibility = 0
                        descriptionBinding.manufacturerDescriptionLayout.visibility = 8
                        descriptionBinding.genericDescriptionText.setText(R.string.item_view_description_body_generic_charity)
                    } else {
                        descriptionBinding.genericDescriptionLayout.visibility = 0
                        descriptionBinding.manufacturerDescriptionLayout.visibility = 8
                        descriptionBinding.genericDescriptionText.setText(R.string.item_view_description_body_generic)
                    }
                    descriptionBinding.descriptionLayout.visibility = 8
                } else {
                    descriptionBinding.genericDescriptionLayout.visibility = 8
                    descriptionBinding.manufacturerDescriptionLayout.visibility = 8
                    descriptionBinding.descriptionLayout.visibility = 0
                    descriptionBinding.descriptionText.text = it.information.description
                    // The layout listener is added to the module only when real description text
                    // is shown.
                    descriptionModule.viewTreeObserver.addOnGlobalLayoutListener(
                        LayoutDispatchListener(
                            descriptionModule,
                            descriptionModule,
                            descriptionBinding,
                            2
                        )
                    )
                }
                // The tags are cleared first, so binding again does not add duplicate tags.
                descriptionBinding.tagsLayout.removeAllViews()
                val context0 = descriptionModule.context
                val itemCategory =
                    it.information.itemCategory
                val categories = ItemCategory.values()
                // Category names are matched to ItemCategory constants ignoring case, so "meal"
                // and "Meal" both pick MEAL. Null or unmatched names, and constants without a
                // string below, give resource 0 and so an empty string.
                val matchedCategory = categories.firstOrNull { category ->
                    itemCategory != null &&
                            itemCategory.equals(
                                category.name,
                                true
                            )
                }
                val res: Int =
                    when (matchedCategory) {
                        ItemCategory.MEAL -> R.string.generic_category_meals
                        ItemCategory.GROCERIES -> R.string.generic_category_groceries
                        ItemCategory.BAKED_GOODS -> R.string.generic_category_baked_goods
                        else -> 0
                    }
                val categoryText =
                    if (res == 0) "" else context0.getString(res)
                val context2 = descriptionModule.context
                val dietText =
                    if (it.information.dietCategories.isNotEmpty()) {
                        // Only the first diet category is looked at. "vegan" in any case maps to
                        // the vegan text, and anything unmatched gives an empty string.
                        val dietCategory = it.information.dietCategories[0]
                        val dietCategories =
                            DietCategory.values()
                        val matchedDiet = dietCategories.firstOrNull { diet ->
                            dietCategory != null && dietCategory.equals(
                                diet.name,
                                true
                            )
                        }
                        val res2 =
                            when (matchedDiet) {
                                DietCategory.VEGETARIAN -> R.string.generic_preference_vegetarian
                                DietCategory.VEGAN -> R.string.generic_preference_vegan
                                else -> 0
                            }
                        if (res2 != 0) context2.getString(res2) else ""
                    } else {
                        ""
                    }
                val tagsLayout = descriptionBinding.tagsLayout
                // Each non-blank text becomes one tag, so zero, one or two tags are added.
                if (categoryText.isNotBlank()) {
                    tagsLayout.addView(
                        descriptionModule.createTagView(categoryText)
                    )
                }
                if (dietText.isNotBlank()) {
                    tagsLayout.addView(
                        descriptionModule.createTagView(dietText)
                    )
                }
                // With no tags the layout is set gone. Nothing in this method sets it visible
                // again.
                if (categoryText.isBlank() && dietText.isBlank()) {
                    tagsLayout.visibility = 8
                }
                val resources = descriptionModule.resources
                // The accessibility description joins the section title and the description text
                // with "... ".
                val contentDescription =
                    resources.getString(R.string.item_view_description_title) + "... " + it.information.description
                descriptionBinding.descriptionContainer.contentDescription = contentDescription
                val allergensBtn = descriptionBinding.allergensBtn
                ViewExtensions.setOnSafeClickListener(allergensBtn, ViewActionLambda(activity, 12, descriptionModule))
                val smileyReportLink = it.information.smileyReportLink
                // The smiley report and attachment buttons are made visible only when the item
                // carries a report link or additional properties. Neither button is hidden here
                // when that data is absent.
                if (smileyReportLink != null) {
                    val smileyReportBtn = descriptionBinding.smileyReportBtn
                    smileyReportBtn.visibility = 0
                    ViewExtensions.setOnSafeClickListener(
                        smileyReportBtn,
                        ViewActionLambda(
                            descriptionModule,
                            13,
                            smileyReportLink
                        )
                    )
                }
                val additionalItemProperties =
                    it.information.additionalItemProperties
                if (additionalItemProperties != null) {
                    val attachmentBtn = descriptionBinding.attachmentBtn
                    attachmentBtn.visibility = 0
                    ViewExtensions.setOnSafeClickListener(attachmentBtn, SwitchingLambda(23, activity))
                }
                descriptionModule.trackEvent = BaseComponentHost(activity, 0)
                val ratingView = binding.ratingModule
                ratingView.item = it
                val ratingBinding =
                    ratingView.binding
                // Without an average rating, the module title is hidden and the no-rating layout
                // is rebuilt with a single badge. Its earlier children are removed first, so
                // binding again does not stack badges.
                if (it.information.averageOverallRating == null) {
                    ratingBinding.moduleTitle.visibility = 8
                    val noRatingLayout = ratingBinding.noRatingLayout
                    noRatingLayout.removeAllViews()
                    val noRatingBadge = RatingBadgeView(
                        ratingView.context,
                        ratingView.context.getString(R.string.item_view_item_badge_none_title),
                        ratingView.context
                            .getString(R.string.item_view_item_badge_none_description),
                        0
                    )
                    ratingView.binding.noRatingLayout.addView(noRatingBadge)
                    noRatingLayout.visibility = 0
                } else {
                    ratingBinding.moduleTitle.visibility = 0
                    ratingBinding.ratingValueLayout.visibility = 0
                    val explainerText = ratingBinding.explainerText
                    explainerText.visibility = 0
                    ratingBinding.badgesHeader.visibility = 0
                    // The pattern "#.0" always prints one decimal and drops a leading zero. For
                    // example, 4.36 becomes "4.4 / 5.0" and 0.5 becomes ".5 / 5.0".
                    val decimalFormat = DecimalFormat("#.0")
                    val format =
                        decimalFormat.format(it.information.averageOverallRating!!.rating) + " / 5.0"
                    ratingBinding.ratingValueText.text = format
                    if (ViewExtensions.isNotNullOrEmpty(it.information.positiveRatingReasons)) {
                        val positiveRatingReasons =
                            it.information.positiveRatingReasons
                        if (positiveRatingReasons != null) {
                            // Reason names are upper-cased with the default locale before
                            // matching, and unknown names add no badge. Their index still counts
                            // toward the position, so the reasons [unknown, delicious] give the
                            // delicious badge position 2.
                            for ((index, name) in positiveRatingReasons.withIndex()) {
                                val locale = Locale.getDefault()
                                val upperName = name.uppercase(locale)
                                // Badge positions start at 1
                                val position = index + 1
                                when (upperName) {
                                    "POSITIVE_FEEDBACK_DELICIOUS_FOOD" -> {
                                        val title = ratingView.context.getString(
                                            R.string.item_view_item_badge_delicious_title
                                        )
                                        ratingView.addEntry(
                                            RatingBadgeView(
                                                ratingView.context,
                                                R.drawable.gfx_ratings_delicious_food,
                                                title,
                                                position
                                            )
                                        )
                                    }

                                    "POSITIVE_FEEDBACK_QUICK_COLLECTION" -> {
                                        val title = ratingView.context.getString(
                                            R.string.item_view_item_badge_quick_collection_title
                                        )
                                        ratingView.addEntry(
                                            RatingBadgeView(
                                                ratingView.context,
                                                R.drawable.gfx_ratings_quick_collection,
                                                title,
                                                position
                                            )
                                        )
                                    }

                                    "POSITIVE_FEEDBACK_GREAT_VARIETY" -> {
                                        val title = ratingView.context.getString(
                                            R.string.item_view_item_badge_variety_title
                                        )
                                        ratingView.addEntry(
                                            RatingBadgeView(
                                                ratingView.context,
                                                R.drawable.gfx_ratings_great_variety,
                                                title,
                                                position
                                            )
                                        )
                                    }

                                    "POSITIVE_FEEDBACK_GREAT_QUANTITY" -> {
                                        val title = ratingView.context.getString(
                                            R.string.item_view_item_badge_amount_title
                                        )
                                        ratingView.addEntry(
                                            RatingBadgeView(
                                                ratingView.context,
                                                R.drawable.gfx_ratings_great_amount,
                                                title,
                                                position
                                            )
                                        )
                                    }

                                    "POSITIVE_FEEDBACK_FRIENDLY_STAFF" -> {
                                        val title = ratingView.context.getString(
                                            R.string.item_view_item_badge_friendly_staff_title
                                        )
                                        ratingView.addEntry(
                                            RatingBadgeView(
                                                ratingView.context,
                                                R.drawable.gfx_ratngs_friendly_staff,
                                                title,
                                                position
                                            )
                                        )
                                    }

                                    "POSITIVE_FEEDBACK_GREAT_VALUE" -> {
                                        val title = ratingView.context.getString(
                                            R.string.item_view_item_badge_value_title
                                        )
                                        ratingView.addEntry(
                                            RatingBadgeView(
                                                ratingView.context,
                                                R.drawable.gfx_ratings_great_value,
                                                title,
                                                position
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Counts of zero or below are treated as 1, so the singular templates still
                    // apply. For example, ratingCount 0 with monthCount 4 picks the one-rating,
                    // several-months text filled with "4".
                    val ratingCount =
                        if (it.information.averageOverallRating!!.ratingCount > 0) it.information.averageOverallRating!!.ratingCount else 1
                    val monthCount =
                        if (it.information.averageOverallRating!!.monthCount > 0) it.information.averageOverallRating!!.monthCount else 1
                    if (ratingCount == 1) {
                        if (monthCount == 1) {
                            explainerText.text = ratingView.context
                                .getString(R.string.item_view_item_badge_explainer_1_rating_1_month)
                        } else {
                            val template = ratingView.context.getString(
                                R.string.item_view_item_badge_explainer_1_rating_multiple_months
                            )
                            explainerText.text = String.format(template, monthCount.toString())
                        }
                    } else if (monthCount == 1) {
                        val template = ratingView.context.getString(
                            R.string.item_view_item_badge_explainer_multiple_ratings_1_month
                        )
                        explainerText.text = String.format(template, ratingCount.toString())
                    } else {
                        val template = ratingView.context.getString(
                            R.string.item_view_item_badge_explainer_multiple_ratings_multiple_months
                        )
                        // When both counts are above 1, for example 12 ratings over 3 months, the
                        // template is filled with "12" and then "3".
                        explainerText.text = String.format(
                            template,
                            ratingCount.toString(),
                            monthCount.toString()
                        )
                    }
                    val entries = ratingView.entries
                    // Badges appear only when at least three entries exist, and then only the
                    // first three are shown. A badge whose parent is set is removed from
                    // badgesLayout before it is added, so a badge placed there by an earlier bind
                    // is not added twice.
                    if (entries.isNotEmpty() && entries.size >= 3) {
                        val badgesLayout = ratingBinding.badgesLayout
                        badgesLayout.visibility = 0
                        // Only the first three badges are shown
                        val shownBadges = entries.filterIndexed { index, _ -> index < 3 }
                        for (badge in shownBadges) {
                            if (badge.parent != null) {
                                badgesLayout.removeView(badge)
                            }
                            badgesLayout.addView(badge)
                        }
                    }
                }
                val packagingView = binding.packagingModule
                packagingView.item = it
                val packagingBinding =
                    packagingView.binding
                // Manufacturer stores get a fixed packaging text and a 16 dp start padding in
                // place of the icon, and the packaging option is not looked up.
                if (it.store.isManufacturer) {
                    packagingBinding.packagingText.text =
                        packagingView.context.getString(R.string.mnu_details_packaging_text)
                    val start = ViewUtils.dpToPx(16)
                    packagingBinding.packagingText.setPadding(start, 0, 0, 0)
                    packagingBinding.packagingIcon.visibility = 8
                } else {
                    val packagingOption =
                        it.information.packagingOption
                    // UNKNOWN hides the packaging row. The two charge options use getText, so any
                    // styling in those resources is kept. Any other value leaves the text as it
                    // was.
                    when (packagingOption) {
                        PackagingOptions.UNKNOWN -> {
                            packagingBinding.packagingTypeContainer.visibility = 8
                        }

                        PackagingOptions.CANT_BRING_ANYTHING -> {
                            packagingBinding.packagingText.text =
                                packagingView.context.getString(R.string.item_view_directions_packaging_cant_bring_anything)
                        }

                        PackagingOptions.BAG_ALLOWED -> {
                            packagingBinding.packagingText.text =
                                packagingView.context.getString(R.string.item_view_directions_packaging_bag_allowed)
                        }

                        PackagingOptions.MUST_BRING_BAG -> {
                            packagingBinding.packagingText.text =
                                packagingView.context.getString(R.string.item_view_directions_packaging_must_bring_bag)
                        }

                        PackagingOptions.MUST_BRING_PACKAGING -> {
                            packagingBinding.packagingText.text =
                                packagingView.context.getString(R.string.item_view_directions_packaging_must_bring_packaging)
                        }

                        PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> {
                            packagingBinding.packagingText.text =
                                packagingView.context.getText(R.string.item_view_packaging_additional_charge_description)
                        }

                        PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> {
                            packagingBinding.packagingText.text =
                                packagingView.context.getText(R.string.item_view_packaging_additional_mandated_charge_description)
                        }

                        else -> {}
                    }
                }
                if (it.itemType == ItemType.CHARITY) {
                    // Charity items hide everything related to buying, favouriting and rating
                    val binding0 = activity.binding
                    binding0.soldOutModule.visibility = 8
                    binding0.favoriteTooltipContainer.visibility = 8
                    binding0.itemInfoModule.binding.priceLayout.visibility = 8
                    binding0.favoriteIcon.visibility = 8
                    binding0.shareIcon.visibility = 8
                    binding0.newLabelContainer.visibility = 8
                    binding0.itemInfoModule.binding.llRating.visibility = 8
                    binding0.itemInfoModule.binding.tvNoRating.visibility = 8
                    binding0.ratingModule.visibility = 8
                    binding0.descriptionModule.binding.allergensBtn.visibility = 8
                    binding0.packagingModule.visibility = 8
                    // Charity items with exactly one item available also hide the status
                    // container.
                    if (it.itemsAvailable == 1) binding0.statusContainer.visibility = 8
                }
            }

            else -> {
                // Favourite toggle of the item currently shown
                val current = activity.viewModel.item.value
                // Nothing happens while no item is loaded. Otherwise FavoriteToggleJob runs on the
                // view model's scope for the current item.
                if (current != null) {
                    val vm = activity.viewModel
                    CoroutineUtils.launch(vm.viewModelScope, null, null, FavoriteToggleJob(vm, current, null), 3)
                }
            }
        }
    }

    /**
     * Handles a Boolean signal according to kind, and every kind ignores null. Kind 3 shows or
     * hides the loading view, kind 4 shows the added-to-favourites message only on true, and any
     * other kind handles the end of a store load.
     */
    fun onLoadingChanged(it: Boolean?) {
        when (kind) {
            3 -> {
                val visible = it ?: return
                val loadingView =
                    activity.binding.loadingView
                loadingView.visibility = if (visible) 0 else 8
            }

            4 -> {
                if (it == null) return
                if (it) {
                    val messageBar = activity.binding.messageBar
                    messageBar.showAddedToFavorites()
                }
            }

            else -> {
                if (it == null) return
                // A false value shows a short error toast (0 is Toast.LENGTH_SHORT) before
                // leaving; a true value leaves without the toast.
                if (!it) {
                    val toast = Toast.makeText(
                        activity,
                        activity.getString(R.string.item_view_error_on_load_store),
                        0
                    )
                    toast.show()
                }
                // Unless the activity is already finishing, it is finished. When it is the task
                // root, q_2.E is called with it instead of finish.
                if (!activity.isFinishing) {
                    if (activity.isTaskRoot) {
                        q_2.E(activity, false)
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }
}
