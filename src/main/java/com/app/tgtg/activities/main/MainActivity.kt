/*
 * Runs the app's main screen with its tabs. It swaps tab fragments into the content frame, keeps
 * the bottom navigation bar in step with consumer or business mode, and draws order, voucher,
 * refund and tooltip popups in showPopup, with popupQueue collecting and dismissing them.
 * View-model flows and LiveData observed in onCreate feed the queue, the banner and the bar.
 * MainNavigator.defaultTab records the tab on screen, decides in showFragment whether a fragment
 * is added or replaced, and is saved for restore. Results from other screens come back through
 * onActivityReenter and onActivityResult, which refresh whichever fragment is current, and
 * pendingRefresh stops one result from refreshing it twice. Most methods dereference binding with
 * !!, so they must run after onCreate has inflated it.
 */
package com.app.tgtg.activities.main

import app.browse.animation.BrowseMapFragment as FragmentBrowseMap
import com.app.tgtg.listeners.FavoritesForSaleListener as DiscoverFilter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import app.listeners.ConcurrentRunnable
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.customview.BottomFadingScrollView
import com.app.tgtg.customview.DiscoverLocationView
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.brief.BriefPaymentState
import com.app.tgtg.model.remote.brief.CancellingUserType
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.response.VoucherType
import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.ViewExtensions
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.map.items.BrowseListFragment as FragmentBrowseList
import dagger.hilt.android.AndroidEntryPoint
import app.discover.DiscoverFragment
import app.favorites.FavoritesFragment
import app.feedback.reasons.ConsentState as FilterState
import app.activities.base.BaseActivity
import app.obnedor.injection.ActivityInjector
import app.manufacturer.details.ManufacturerPager
import app.menu.MePageFragment
import java.util.concurrent.TimeUnit
import tracking.TrackingAction as Event
import tracking.EventParam
import app.base.fragment.MyStoreFragment
import app.common.AlertDialogBuilder
import app.common.MessageBuilder
import app.common.PaymentErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.banner.Banner as BannerPopupBase
import app.banner.BriefOrderPopup
import app.banner.CollectionChangedBanner
import app.banner.CollectionTimesPopup
import app.banner.ConfirmEmailPopup
import app.banner.FavoriteForSalePopup
import app.banner.MainActivityBase
import app.banner.ManufacturerBanner
import app.banner.ManufacturerNewItemsPopup
import app.banner.OrderBannerPopup
import app.banner.PickupType as PickupMode
import app.banner.PopupQueue
import app.banner.ReservationsChangedBanner
import app.banner.VoucherBanner
import app.databinding.MainActivityBaseBinding
import app.databinding.ManufacturerFeatureTooltipBinding
import pn.g0_2
import app.ui.AnimatorCallbacks
import app.ui.CustomTypefaceSpan
import app.ui.FeatureFlag
import app.ui.DiscoverAction as Actions
import app.ui.Destination
import app.ui.PopupConfigurationPayload
import app.ui.PopupType
import app.ui.TimeUtil
import app.util.ViewUtils
import utils.isVariant
import app.consent.state.AppSettings2
import app.main.actions.ActionClickListener
import app.main.actions.MainNavigator
import app.api2.LatencyInterceptor
import app.fragment.BaseActivityHost as BaseTabFragment
import app.browse.BrowseFragment
import timber.log.Timber

/**
 * The activity implements the drawer item listener, the bottom bar's selected and reselected
 * listeners and the install-state listener, so onCreate can register the activity itself for each
 * of these callbacks. The listener imported as DiscoverFilter and MainActivityBase bring in
 * updateFavoritesIcon and the nullable binding it overrides.
 */
@AndroidEntryPoint
class MainActivity :
    ActivityInjector(17),
    DiscoverFilter,
    NavigationView.OnNavigationItemSelectedListener,
    NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener,
    InstallStateUpdatedListener,
    MainActivityBase {

    /**
     * The getter is renamed on the JVM because the explicit getViewModel() function below would
     * otherwise have the same JVM signature as the property's generated getter.
     */
    @get:JvmName("getViewModelValue")
    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Holds the banners and popups that onCreate's observers and the enqueue helpers add.
     * onNavigationItemSelected, onPause and onDestroy dismiss or pause it against the current
     * binding.
     */
    val popupQueue = PopupQueue(this)

    /**
     * Assigned first thing in onCreate after the content view. The back callback, showFragment and
     * the result handlers all call navigator.currentFragment(), so touching it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: MainNavigator

    /**
     * Set by onActivityReenter and cleared at the end of onActivityResult, so a result that
     * already refreshed the current fragment on re-entry is not refreshed again when it arrives in
     * onActivityResult.
     */
    private var pendingRefresh = false
    var fromWidget = false

    /**
     * Created in onCreate and never cleared here. Most methods use binding!!, which throws if they
     * run before onCreate.
     */
    override var binding: MainActivityBaseBinding? = null

    /**
     * Tracks whether the alert banner is showing. The voucher and order banners set it to true and
     * hideAlertBanner sets it to false. getBottomNavHeight reads it with !!, which is safe only
     * because it starts as false rather than null.
     */
    val alertBannerVisible = MutableLiveData(false)
    /**
     * Registered in onCreate with an empty result callback.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    // countdown job of the currently shown order banner
    private var bannerJob: Job? = null

    /**
     * Only the first voucher banner in this activity's life gets the start offsets applied in
     * showPopup. Later ones skip them.
     */
    private var isFirstVoucher = true
    /**
     * Only the first order banner gets the start position and the 1000 ms delay before it slides
     * in. Every later banner starts at once.
     */
    private var isFirstAlertBanner = true

    /**
     * Whether the manufacturer tab is visible. setManufacturerEnabled sets it, and it is read for
     * the favorites tooltip guideline, fallbackFromManufacturer and the DELIVERY_AVAILABLE user
     * attribute.
     */
    private var manufacturerItemsShown = false

    /**
     * Set from the PURCHASE_COMPLETE and MNU_PURCHASE_COMPLETE intent actions. The first order
     * banner then starts translated down by the banner height instead of at full alpha.
     */
    private var showBagOnStart = false
    private var startAction: PickupMode? = null

    /**
     * Filled asynchronously by the review-flow request in onCreate. It stays null if that request
     * fails or has not finished, and in that case a 5-star rating result launches nothing.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Lazy, so the review manager is only created when onCreate first requests a review flow.
     */
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(this) }

    /**
     * Back on any tab other than Discover goes to Discover. Back on Discover closes the activity.
     * It is registered in onCreate and removed in onDestroy.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (navigator.currentFragment() !is DiscoverFragment) {
                navigateTo(Destination.DISCOVER, null)
            } else {
                finish()
            }
        }
    }

    /**
     * Draws one popup, choosing the drawing code by the popup's concrete type. Types with no
     * matching branch are ignored. Several branches return early and show nothing: when their data
     * is missing, when the state is not handled, or when Discover is not the current tab.
     */
    fun showPopup(popup: BannerPopupBase) {
        when (popup) {
            is BriefOrderPopup -> {
                // In this dialog the negative button both dismisses the queue and leaves for
                // Discover. The positive button, set below, only dismisses the queue.
                val onNegativeClicked = {
                    popupQueue.dismiss(binding!!)
                    navigateTo(Destination.DISCOVER, null)
                }
                val onDismiss = {
                    popupQueue.dismiss(binding!!)
                }

                val briefOrder = popup.briefOrder
                val collectionTime = briefOrder.timeInterval
                // If the order has no time interval, no dialog is built and popup.popupWindow is
                // left unset.
                if (collectionTime != null) {
                    // Chooses the day label. A start today gives the lowercased "today" label,
                    // tomorrow gives the lowercased "tomorrow" label, and any other day gives a
                    // full medium date from timestampToCompleteMediumDate.
                    val collectionTimeString: String = if (TimeUtil.isToday(collectionTime.intervalStart)) {
                        getString(R.string.generic_collection_time_label_today)
                            .lowercase()
                    } else if (TimeUtil.isTomorrow(collectionTime.intervalStart)) {
                        getString(R.string.generic_collection_time_label_tomorrow)
                            .lowercase()
                    } else {
                        TimeUtil.timestampToCompleteMediumDate(this, collectionTime.intervalStart)
                    }
                    val time: String = TimeUtil.formatIntervalRange(this, collectionTime)
                    val storeName: String? = briefOrder.briefItemInfo?.itemName

                    // The format string receives the item name, then the time range, then the day
                    // label, in that order. storeName is null when the order has no brief item
                    // info.
                    val bodyText: String = getString(R.string.collection_changed_popup_body_time)
                        .format(storeName, time, collectionTimeString)

                    popup.popupWindow =
                        AlertDialogBuilder(this).apply {
                            setTitle(R.string.collection_changed_popup_title_time_single)
                            description = bodyText
                            setPositiveText(R.string.collection_changed_primary_action_yes)
                            negativeAction = { onNegativeClicked() }
                            setNegativeText(R.string.collection_changed_secondary_action_cancel)
                            positiveAction = onDismiss
                            focusable = true
                        }.show()
                }
            }

            is CollectionTimesPopup -> {
                // The positive button only navigates to Discover. It does not dismiss the queue,
                // unlike the negative button.
                val onPositiveClicked = {
                    navigateTo(Destination.DISCOVER, null)
                }
                val onDismiss = {
                    popupQueue.dismiss(binding!!)
                }
                popup.popupWindow =
                    AlertDialogBuilder(this).apply {
                        setTitle(R.string.collection_changed_popup_title_time_multi)
                        setDescription(R.string.collection_changed_popup_body_multi_time)
                        setPositiveText(R.string.collection_changed_primary_action_go_to_reservations)
                        positiveAction = { onPositiveClicked() }
                        setNegativeText(R.string.collection_changed_secondary_action_not_now)
                        negativeAction = onDismiss
                        focusable = true
                    }.show()
            }

            is CollectionChangedBanner -> {
                val onPositiveClicked = {
                    navigateTo(Destination.DISCOVER, null)
                    Unit
                }
                val onDismiss = {
                    popupQueue.dismiss(binding!!)
                }
                val briefOrder = popup.briefOrder
                // An order without a state is skipped before any action or activity is attached to
                // the banner.
                if (briefOrder.orderState == null) {
                    return
                }
                // The activity and both actions are attached before the state checks. A banner
                // that then returns early without showing still holds them.
                popup.activity = this
                popup.primaryAction = onPositiveClicked
                popup.negativeAction = onDismiss
                // A refunded order gets its message from the payment state. Reservation lifted and
                // money returned fill in the expected bank processing days, and a reinstated
                // voucher uses a fixed text.
                if (briefOrder.orderState == OrderState.REFUNDED) {
                    val context = popup.activity
                    if (context != null) {
                        val title = context.getString(R.string.collection_changed_popup_title_refunded)
                        val message = when (briefOrder.briefRefundOrCancelInfo?.briefPaymentState) {
                            BriefPaymentState.RESERVATION_LIFTED -> {
                                context.getString(R.string.collection_changed_popup_msg_refunded_reservation_lifted)
                                    .format(briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays)
                            }
                            BriefPaymentState.MONEY_RETURNED -> {
                                context.getString(R.string.collection_changed_popup_msg_refunded_money_refunded)
                                    .format(briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays)
                            }
                            BriefPaymentState.VOUCHER_REINSTATED -> {
                                context.getString(R.string.collection_changed_popup_msg_refunded_voucher_reinstated)
                            }
                            else -> {
                                // Any other payment state, including a missing refund info,
                                // returns without showing the banner.
                                return
                            }
                        }
                        popup.showPopup(title, message)
                    }
                } else if (briefOrder.orderState == OrderState.CANCELLED) {
                    // A cancelled order shows nothing when the cancelling user type is missing.
                    // States other than REFUNDED and CANCELLED also fall through without a banner.
                    if (briefOrder.briefRefundOrCancelInfo?.cancellingUserType != null) {
                        if (briefOrder.briefRefundOrCancelInfo?.cancellingUserType == CancellingUserType.STORE) {
                            val context = popup.activity
                            if (context != null) {
                                val title = context.getString(R.string.collection_changed_popup_title_cancellation_store)
                                    .format(briefOrder.briefStoreInfo?.storeDisplayName)
                                // For a store cancellation, a charity order takes priority over
                                // the payment state. Any payment state other than the three listed
                                // returns without showing.
                                val message: String = if (briefOrder.orderType == OrderType.CHARITY) {
                                    context.getString(R.string.collection_changed_popup_msg_store_cancelled_donation)
                                } else if (briefOrder.briefRefundOrCancelInfo?.briefPaymentState ==
                                    BriefPaymentState.RESERVATION_LIFTED
                                ) {
                                    context.getString(R.string.collection_changed_popup_msg_store_cancelled_reservation_lifted)
                                        .format(briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays)
                                } else if (briefOrder.briefRefundOrCancelInfo?.briefPaymentState ==
                                    BriefPaymentState.MONEY_RETURNED
                                ) {
                                    context.getString(R.string.collection_changed_popup_msg_store_cancelled_money_refunded)
                                        .format(briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays)
                                } else if (briefOrder.briefRefundOrCancelInfo?.briefPaymentState ==
                                    BriefPaymentState.VOUCHER_REINSTATED
                                ) {
                                    context.getString(R.string.collection_changed_popup_msg_cancelled_voucher_reinstated)
                                } else {
                                    return
                                }
                                popup.showPopup(title, message)
                            }
                        } else {
                            // A cancellation by any non-store user type gets the generic title.
                            // All three payment states pass expectedBankProcessingDays to format,
                            // including the reinstated-voucher text.
                            val context = popup.activity
                            if (context != null) {
                                val title = context.getString(R.string.collection_changed_popup_title_cancellation)
                                val message = when (briefOrder.briefRefundOrCancelInfo?.briefPaymentState) {
                                    BriefPaymentState.RESERVATION_LIFTED -> {
                                        context.getString(R.string.collection_changed_popup_msg_cancelled_reservation_lifted)
                                            .format(
                                                briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays
                                            )
                                    }
                                    BriefPaymentState.MONEY_RETURNED -> {
                                        context.getString(R.string.collection_changed_popup_msg_cancelled_money_refunded)
                                            .format(
                                                briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays
                                            )
                                    }
                                    BriefPaymentState.VOUCHER_REINSTATED -> {
                                        context.getString(R.string.collection_changed_popup_msg_cancelled_voucher_reinstated)
                                            .format(
                                                briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays
                                            )
                                    }
                                    else -> {
                                        return
                                    }
                                }
                                popup.showPopup(title, message)
                            }
                        }
                    }
                }
            }

            is ReservationsChangedBanner -> {
                val onPositiveClicked = {
                    navigateTo(Destination.DISCOVER, null)
                }
                val onDismiss = {
                    popupQueue.dismiss(binding!!)
                }
                popup.popup =
                    AlertDialogBuilder(this).apply {
                        setTitle(R.string.collection_changed_popup_title_state_multi)
                        setDescription(R.string.collection_changed_popup_body_multi_state)
                        setPositiveText(R.string.collection_changed_primary_action_go_to_reservations)
                        positiveAction = { onPositiveClicked() }
                        setNegativeText(R.string.collection_changed_secondary_action_not_now)
                        negativeAction = onDismiss
                        focusable = true
                    }.show()
            }

            is VoucherBanner -> {
                // Marks the banner visible, which makes getBottomNavHeight include the banner
                // height. Any running order-banner countdown is cancelled so it cannot hide this
                // voucher banner later.
                alertBannerVisible.value = true
                bannerJob?.let {
                    it.cancel()
                    bannerJob = null
                }
                val context = baseContext
                val viewBinding = binding!!
                // The first-time flag is read before it is cleared at the end of this branch, so
                // the offsets below are applied only for this activity's first voucher banner.
                val isFirst = isFirstVoucher
                val onVoucherBannerClick: (VoucherBanner) -> Unit = {
                    navigateTo(Destination.MORE, null)
                }

                val vouchers = popup.vouchers
                // Only the first voucher decides the heading. A user-referral voucher yields two
                // numbers from its validToUtc: index 0 from daysToTimestamp and index 1 from
                // hoursToTimestamp. Any other type yields an empty list. vouchers[0] throws if the
                // list is empty.
                val userReferralData: List<Int> =
                    if (vouchers[0].type == VoucherType.USER_REFERRAL) {
                        arrayListOf(
                            TimeUtil.daysToTimestamp(TimeUtil.parseUtcMillis(vouchers[0].validToUtc), true)
                                .toInt(),
                            TimeUtil.hoursToTimestamp(TimeUtil.parseUtcMillis(vouchers[0].validToUtc))
                                .toInt()
                        )
                    } else {
                        ArrayList()
                    }

                val banner = viewBinding.alertBanner
                ViewExtensions.setOnSafeClickListener(banner) { onVoucherBannerClick(popup) }
                val voucherPopup = viewBinding.voucherPopup
                (voucherPopup.container as ConstraintLayout).setOnClickListener { popup.dismissPopup(viewBinding) }
                (voucherPopup.closeButton as ImageView).setOnClickListener { popup.dismissPopup(viewBinding) }

                val bannerBinding = banner.binding
                bannerBinding.subtitleText.visibility = View.VISIBLE
                bannerBinding.detailText.visibility = View.GONE
                bannerBinding.titleText.visibility = View.GONE
                // Worked cases: an empty list gives the generic active-voucher title; [3, 70]
                // gives the plural-days header with 3; [1, 30] gives the singular-day header; [0,
                // 5] gives the plural-hours header with 5; [0, 1] gives the singular-hour header;
                // [0, 0] leaves the subtitle empty.
                val newYourVoucherHeading: String =
                    if (userReferralData.isEmpty()) {
                        context.getString(R.string.active_voucher_banner_title)
                    } else if (userReferralData[0] > 1) {
                        context.getString(R.string.user_referral_voucher_banner_header_days).format(
                            userReferralData[0]
                        )
                    } else if (userReferralData[0] == 1) {
                        context.getString(R.string.user_referral_voucher_banner_header_day).format(
                            userReferralData[0]
                        )
                    } else {
                        if (userReferralData[1] > 1) {
                            context.getString(R.string.user_referral_voucher_banner_header_hours).format(
                                userReferralData[1]
                            )
                        } else if (userReferralData[1] == 1) {
                            context.getString(R.string.user_referral_voucher_banner_header_hour).format(
                                userReferralData[1]
                            )
                        } else {
                            ""
                        }
                    }
                bannerBinding.subtitleText.text = newYourVoucherHeading
                bannerBinding.iconStart.setImageResource(R.drawable.ic_voucher_circle)
                banner.visibility = View.VISIBLE

                (voucherPopup.title as TextView).setText(R.string.active_voucher_popup_title)
                (voucherPopup.description as TextView).setText(R.string.active_voucher_popup_description)
                // On the first voucher only, the banner and the popup's scroll view and image are
                // offset before the popup opens. The scroll view and image are each moved by -32
                // dp converted to pixels.
                if (isFirst) {
                    banner.translationY = 2.1311653E9f
                    val offset = ViewUtils.dpToPx(-32).toFloat()
                    (voucherPopup.scrollView as BottomFadingScrollView).translationY = offset
                    (voucherPopup.image as ImageView).translationY = offset
                }
                // The popup opens 1000 ms after the banner is set visible. The Handler posts to
                // the main looper, so showPopup runs on the UI thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    { popup.showPopup(viewBinding) }, 1000L
                )
                if (isFirstVoucher) {
                    isFirstVoucher = false
                }
            }

            is ManufacturerBanner -> {
                val viewBinding = binding!!

                val onDismiss = {
                    popupQueue.dismiss(viewBinding)
                }
                val onClick = {
                    showPopup(
                        FavoriteForSalePopup()
                    )
                }

                // Each time this tooltip is shown, the per-user shown count is incremented and the
                // current time is stored. Both are kept in user settings under keys prefixed with
                // the current user id.
                val tooltipBinding = ManufacturerFeatureTooltipBinding.inflate(layoutInflater)
                val tooltipShownCount = AppSettings2.getManufacturerToolTipShownCount() + 1
                AppSettings2.usersettings.edit()
                    .putInt(AppSettings2.currentUserId + "_manufacturerToolTipShownCount", tooltipShownCount).apply()
                val manufacturerToolTipShownMillis = System.currentTimeMillis()
                AppSettings2.usersettings.edit()
                    .putLong(AppSettings2.currentUserId + "_manufacturerToolTipShownMillis", manufacturerToolTipShownMillis)
                    .apply()

                // show mnu tooltip
                viewBinding.tooltipContainer.apply {
                    // Earlier tooltips are removed first, so the container only ever holds this
                    // one. Tapping the container or the dismiss icon dismisses the queue.
                    removeAllViews()
                    addView(tooltipBinding.root)
                    visibility = View.VISIBLE
                    setOnClickListener { onDismiss() }
                }

                tooltipBinding.apply {
                    dismiss.setOnClickListener { onDismiss() }
                    // OK calls showPopup directly with a new FavoriteForSalePopup, without going
                    // through the queue. That popup returns early unless Discover is the current
                    // tab.
                    okButton.setOnClickListener { onClick() }
                }
            }

            is FavoriteForSalePopup -> {
                // This tooltip is only drawn over Discover. On any other tab the popup is dropped
                // and no timestamp is written.
                if (navigator.currentFragment() !is DiscoverFragment) {
                    return
                }

                val manufacturerItemsShowing = manufacturerItemsShown
                val viewBinding = binding!!

                // The guideline sits lower, at 0.695 instead of 0.625 of the layout, when the
                // manufacturer tab is shown.
                val tooltip = viewBinding.timedTooltip
                (tooltip.h as Guideline)
                    .setGuidelinePercent(if (manufacturerItemsShowing) 0.695f else 0.625f)
                (tooltip.d as TextView).setText(R.string.favorites_for_sale_tooltip)
                // A touch hides the tooltip and returns true, consuming the event.
                tooltip.i().setOnTouchListener { view, _ ->
                    view.visibility = View.GONE
                    true
                }
                val layout = tooltip.i()
                layout.alpha = 0f
                layout.translationY = -20f
                layout.visibility = View.VISIBLE
                val animator = layout.animate()
                animator.setDuration(400L)
                animator.alpha(1f)
                animator.translationY(0f)
                animator.setStartDelay(0L)
                // The tooltip fades in and slides down 20 px over 400 ms. It is hidden 400 ms
                // after the animation ends, so without a touch it is gone about 800 ms after it
                // starts.
                animator.withEndAction { layout.postDelayed({ layout.visibility = View.GONE }, 400L) }
                animator.start()

                // This timestamp is the one updateFavoritesIcon compares against its 7-day gate
                // before queueing the popup again.
                val showTimestamp = System.currentTimeMillis()
                AppSettings2.usersettings.edit()
                    .putLong(AppSettings2.currentUserId + "_favoritesForSaleOverlayShown", showTimestamp).apply()
            }

            is ManufacturerNewItemsPopup -> {
                if (navigator.currentFragment() !is DiscoverFragment) {
                    return
                }
                val viewBinding = binding!!
                val newItems = viewModel.userRepository.getUserSettings().newManufacturerItemsForUser
                // A null list counts as one item, so the singular "parcel added" text is chosen.
                // For example, three new items pick the plural text.
                val itemCount = newItems?.size ?: 1

                // Written before drawing. showNewManufacturerItemsPopup waits more than one day
                // after this time before queueing the popup again.
                val showTimestamp = System.currentTimeMillis()
                AppSettings2.usersettings.edit()
                    .putLong(AppSettings2.currentUserId + "_mnuNewItemsShownMillis", showTimestamp).apply()

                val tooltip = viewBinding.timedTooltip
                val background = (tooltip.c as View).background as LayerDrawable
                // Both background tints are applied to mutated drawables, so the tint stays on
                // this tooltip's drawable and is not shared with other users of the same resource.
                val drawable = background.mutate()
                val root = viewBinding.root
                DrawableCompat.setTint(drawable, ContextCompat.getColor(root.context, R.color.primary_20))
                (tooltip.h as Guideline).setGuidelinePercent(0.5f)
                (tooltip.d as TextView).text =
                    if (itemCount == 1) {
                        root.context.getString(R.string.mnu_main_timed_tooltip_parcel_added)
                    } else {
                        root.context.getString(R.string.mnu_main_timed_tooltip_parcels_added)
                    }
                (tooltip.d as TextView).layoutParams =
                    ConstraintLayout.LayoutParams(ViewUtils.dpToPx(180), ViewGroup.LayoutParams.WRAP_CONTENT)
                val containerBackground = (tooltip.e as ConstraintLayout).background as Drawable
                DrawableCompat.setTint(containerBackground.mutate(), ContextCompat.getColor(root.context, R.color.primary_20))
                (tooltip.d as TextView).setTextColor(ContextCompat.getColor(root.context, R.color.neutral_10))
                // Unlike the favorites tooltip, this touch listener returns false, so the touch
                // still reaches other handlers after the tooltip hides.
                tooltip.i().setOnTouchListener { view, _ ->
                    view.visibility = View.GONE
                    false
                }
                val layout = tooltip.i()
                layout.alpha = 0f
                layout.translationY = -20f
                layout.visibility = View.VISIBLE
                val animator = layout.animate()
                animator.setDuration(600L)
                animator.alpha(1f)
                animator.translationY(0f)
                animator.setStartDelay(0L)
                // Here the fade-in and the delay before hiding are both 600 ms.
                animator.withEndAction { layout.postDelayed({ layout.visibility = View.GONE }, 600L) }
                animator.start()

                val userRepository = viewModel.userRepository
                val seenItems = userRepository.getUserSettings().newManufacturerItemsForUser
                // The new items are cleared from user settings and reported to the view model as
                // seen. A null or empty list skips both, so nothing is marked seen twice.
                if (!seenItems.isNullOrEmpty()) {
                    userRepository.getUserSettings().newManufacturerItemsForUser = null
                    viewModel.markNewManufacturerItemsSeen(seenItems)
                }
            }

            is ConfirmEmailPopup -> {
                val onVerifySuccess = {
                    viewModel.hydrateAccount()
                }
                // emailConfirmed picks between the normal and the error title, text and button.
                // The button is the platform "OK" string in the error case.
                val verificationSent = popup.emailConfirmed
                val titleId = if (verificationSent) R.string.verify_email_title else R.string.verify_email_title_error
                val descriptionId = if (verificationSent) {
                    R.string.verify_email_description
                } else {
                    R.string.verify_email_description_error
                }
                val buttonId = if (verificationSent) R.string.verify_email_btn_positive else android.R.string.ok
                popup.popupWindow =
                    AlertDialogBuilder(this).apply {
                        setTitle(titleId)
                        setDescription(descriptionId)
                        setPositiveText(buttonId)
                        // In both variants, the positive button re-fetches the account through
                        // hydrateAccount.
                        positiveAction = onVerifySuccess
                    }.show()
            }

            is OrderBannerPopup -> {
                val orders = popup.receipts
                // An empty receipt list draws nothing. Otherwise only the first order decides the
                // countdown.
                if (orders.isEmpty()) {
                    return
                }
                val order = orders[0]
                alertBannerVisible.value = true
                bannerJob?.let {
                    it.cancel()
                    bannerJob = null
                }
                // Only the first order banner starts offset by the banner height (after a
                // purchase) or at full alpha, and waits 1000 ms. Later banners use a zero delay.
                var startDelay = 0
                if (isFirstAlertBanner) {
                    isFirstAlertBanner = false
                    val dimension = resources.getDimension(R.dimen.alert_banner_height)
                    if (showBagOnStart) {
                        binding!!.alertBanner.translationY = dimension
                    } else {
                        binding!!.alertBanner.alpha = 1f
                    }
                    startDelay = 1000
                }
                // The banner shows, and slides and fades in once the delay has passed.
                binding!!.alertBanner.visibility = View.VISIBLE
                // The runnable receives the binding and the popup and runs after startDelay
                // milliseconds.
                Handler(Looper.getMainLooper()).postDelayed(ConcurrentRunnable(binding!!, 21, popup), startDelay.toLong())
                // With one order the banner opens that order. With several it opens the order
                // list.
                if (orders.size == 1) {
                    // The first order must have a pickup interval with a start and an end. A null
                    // value at any of the !! points throws NullPointerException.
                    val pickupStart = TimeUtil.parseUtcMillis(order.pickupInterval?.intervalStart!!)
                    val pickupEnd = TimeUtil.parseUtcMillis(order.pickupInterval!!.intervalEnd!!)
                    // Seconds until pickup start, minus 30 minutes. Example: a start 7200 s after
                    // server time gives 7200 − 1800 = 5400 s.
                    val secondsUntil = TimeUnit.MILLISECONDS.toSeconds(pickupStart - TimeUtil.serverTime()) -
                        TimeUnit.MINUTES.toSeconds(30L)
                    popup.populateBanner(binding!!, startDelay) { navigator.openOrder(order.orderId!!, order.orderType ?: OrderType.MAGICBAG) }
                    // The job waits secondsUntil, then the pickup length. Example: with a
                    // 30-minute window starting in 7200 s, it waits 5400 s plus 1800 s and hides
                    // the banner 30 minutes before pickup ends. A non-positive delay returns at
                    // once. The job is kept in bannerJob so a newer banner or hideAlertBanner can
                    // cancel it.
                    bannerJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(TimeUnit.SECONDS.toMillis(secondsUntil))
                        delay(pickupEnd - pickupStart)
                        hideAlertBanner()
                    }
                } else {
                    popup.populateBanner(binding!!, startDelay) { navigator.openOrderList() }
                    val pickupEnd = TimeUtil.parseUtcMillis(order.pickupInterval?.intervalEnd!!)
                    val refreshInterval = TimeUnit.MINUTES.toMillis(10L)
                    // Rechecks every 10 minutes until server time passes the first order's pickup
                    // end, then hides the banner. The hide can therefore come up to 10 minutes
                    // late.
                    lifecycleScope.launch {
                        while (TimeUtil.serverTime() < pickupEnd) {
                            delay(refreshInterval)
                        }
                        hideAlertBanner()
                    }
                }
            }
        }
    }

    /**
     * Shows the complete-profile bottom sheet only when one of the two demographics flags is in
     * the enabled variant and the user has demographic screens. Otherwise it does nothing.
     */
    fun showDemographicsDialog() {
        val featureVariantProvider = viewModel.featureVariantProvider
        val variant = featureVariantProvider.findVariant(FeatureFlag.APPTRK_KANO_DEMOGRAPHICS_POPUP)
        val expansionVariant = featureVariantProvider.findVariant(FeatureFlag.APPTRK_KANO_DEMOGRAPHICS_POPUP_EXPANSION)
        val showDemographicsScreen = variant != null && variant.isVariant("demographicspopup_enabled")
        val showDemographicsScreenExtracted = expansionVariant != null &&
            expansionVariant.isVariant("demographicspopup_enabled")

        if ((showDemographicsScreen || showDemographicsScreenExtracted) &&
            viewModel.userRepository.getUserSettings().demographicScreens.isNotEmpty()
        ) {
            val bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            // isComplete starts true and is only ever set to true, so the dismiss listener tracks
            // CANCEL_LATER only when "later" set isLastMessage. Every other way of dismissing is
            // tracked as the CTA.
            var isComplete = true
            var isLastMessage = false
            val dialogView: View = layoutInflater.inflate(R.layout.demographic_dialog, null, false)
            // Follows which required view is being looked up. If "complete" or then "later" is
            // missing from the inflated layout, the code falls through to the exception below with
            // that view's id.
            var missingViewId = R.id.complete
            val btnComplete = ViewBindings.findChildViewById<Button>(dialogView, R.id.complete)
            if (btnComplete != null) {
                missingViewId = R.id.later
                val btnLater = ViewBindings.findChildViewById<TextView>(dialogView, R.id.later)
                if (btnLater != null) {
                    btnComplete.setOnClickListener {
                        isComplete = true
                        // Dismisses the prompt, tracks "complete_now" and opens the survey.
                        ActionClickListener(Ref.BooleanRef(), Ref.BooleanRef(), bottomSheetDialog, this, 0).onClick(it)
                    }
                    btnLater.setOnClickListener {
                        isLastMessage = true
                        bottomSheetDialog.dismiss()
                    }
                    bottomSheetDialog.setContentView(dialogView)
                    bottomSheetDialog.setOnDismissListener {
                        if (isComplete && !isLastMessage) {
                            viewModel.trackEvent(Event.DEMOGRAPHICS_POPUP_COMPLETE_SCREEN_CTA, null)
                        } else {
                            viewModel.trackEvent(Event.DEMOGRAPHICS_POPUP_COMPLETE_SCREEN_CANCEL_LATER, null)
                        }
                    }
                    bottomSheetDialog.show()
                    // The prompt screen is tracked each time the sheet is shown. The return skips
                    // the missing-view exception.
                    viewModel.trackEvent(Event.TEMP_SCREEN_COMPLETE_PROFILE_PROMPT, null)
                    return
                }
            }
            // Reached only when a required button is missing. It throws with the resource name of
            // the missing id.
            val id = dialogView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $id")
        }
    }

    /**
     * @param showAlertBannerOnInitial whether the alert banner height is added even when the banner is not visible
     */
    fun getBottomNavHeight(showAlertBannerOnInitial: Boolean): Int {
        // Adds the alert banner height when the banner is visible or the caller asks for it, then
        // truncates to Int. Example: a 56.5 px bar plus a 48.7 px banner gives 105.2, returned as
        // 105.
        var navHeight = resources.getDimension(R.dimen.bottom_nav_view_height)
        navHeight += ((if (alertBannerVisible.value!! || showAlertBannerOnInitial) resources.getDimension(R.dimen.alert_banner_height) else 0f))
        return navHeight.toInt()
    }

    /** The bottom bar's height as the tabs' insets collectors name it: [getBottomNavHeight]. */
    fun getBottomBarHeight(showAlertBannerOnInitial: Boolean): Int = getBottomNavHeight(showAlertBannerOnInitial)

    /**
     * Returns the property renamed to getViewModelValue on the JVM, so Java callers see an
     * ordinary getViewModel().
     */
    fun getViewModel(): MainActivityViewModel = viewModel

    /**
     * Builds the tab fragment for the destination, shows it through showFragment and returns it.
     * menuId stays item_discover unless a branch changes it.
     */
    fun navigateTo(destination: Destination, id: String?): BaseTabFragment {
        // The stored placeholder location name is replaced only when the location manager reports
        // a valid location.
        if (AppSettings2.getLocationName() == "No selected location" &&
            viewModel.locationManager.location().isValid
        ) {
            AppSettings2.setLocationName("Your location")
        }
        // A non-null id is stored for the destination to read. A null id leaves the earlier
        // selection in place.
        if (id != null) {
            viewModel.selectedItemId = id
        }
        val destFragment: BaseTabFragment
        var menuId = R.id.item_discover
        when (destination) {
            Destination.MY_STORE -> {
                destFragment = MyStoreFragment.newInstance(viewModel.userRepository.getUserSettings().myStoreUrl)
                menuId = R.id.item_my_store
            }
            Destination.DISCOVER -> {
                destFragment = DiscoverFragment()
            }
            Destination.BROWSE, Destination.BROWSE_SURPRISE, Destination.BROWSE_MAP -> {
                // BROWSE_SURPRISE opens page 0 and BROWSE_MAP opens page 1. Plain BROWSE opens the
                // saved start page, passed in the STARTPAGE argument.
                val startPage = when (destination) {
                    Destination.BROWSE_SURPRISE -> 0
                    Destination.BROWSE_MAP -> 1
                    else -> AppSettings2.getBrowseStartPage()
                }
                val newFragment = BrowseFragment()
                val bundle = Bundle()
                bundle.putInt("STARTPAGE", startPage)
                newFragment.arguments = bundle
                destFragment = newFragment
                menuId = R.id.item_browse
            }
            Destination.FAVORITES -> {
                destFragment = FavoritesFragment()
                menuId = R.id.item_favourites
            }
            Destination.MORE -> {
                destFragment = MePageFragment()
                menuId = R.id.item_more
            }
            Destination.MANUFACTURER -> {
                destFragment = ManufacturerPager()
                menuId = R.id.item_manufacturer
            }
            else -> {
                // Any other destination goes to My Store in business mode and to Discover
                // otherwise. The menu item follows the same choice.
                if (AppSettings2.settings.getBoolean("isBusinessMode", false)) {
                    destFragment = MyStoreFragment.newInstance(viewModel.userRepository.getUserSettings().myStoreUrl)
                    menuId = R.id.item_my_store
                } else {
                    destFragment = DiscoverFragment()
                }
            }
        }
        showFragment(destFragment, menuId)
        return destFragment
    }

    /**
     * Sets the visibility flag to false at once, so height calculations drop the banner before the
     * animation ends. It also cancels a pending countdown so that countdown cannot fire again
     * later.
     */
    fun hideAlertBanner() {
        alertBannerVisible.value = false
        bannerJob?.let {
            it.cancel()
            bannerJob = null
        }
        binding!!.alertBanner.clearAnimation()
        // Slides the banner down by its own height while fading it out over 500 ms. The end
        // callback reads binding with a safe call and sets the banner to GONE.
        binding!!.alertBanner
            .animate()
            .alpha(0f)
            .translationY(binding!!.alertBanner.height.toFloat())
            .setDuration(500)
            .setInterpolator(AccelerateInterpolator())
            .setListener(
                AnimatorCallbacks(
                    onEnd = {
                        binding?.alertBanner?.visibility = View.GONE
                    }
                )
            )
            .start()
    }

    /**
     * Re-inflates the bottom bar for business or consumer mode. The previously selected item id is
     * kept across the inflate.
     */
    fun updateBottomMenu(myStore: Boolean) {
        // The selection is read before menu.clear() and written back after inflating. If the new
        // menu lacks that id, the bar keeps its own selection.
        val current = binding!!.bottomNavigationBar.selectedItemId
        binding!!.bottomNavigationBar.menu.clear()
        if (myStore) {
            binding!!.bottomNavigationBar.inflateMenu(R.menu.bottom_navigation_mystore)
            setManufacturerEnabled(false)
        } else {
            binding!!.bottomNavigationBar.inflateMenu(R.menu.bottom_navigation)
            // Clearing the tint list makes the consumer icons draw in their own colors. The My
            // Store menu keeps the bar's tint.
            binding!!.bottomNavigationBar.itemIconTintList = null
            setManufacturerEnabled(true)
        }
        binding!!.bottomNavigationBar.selectedItemId = current
        // Entering business mode hides a visible alert banner. Switching to consumer mode leaves
        // the banner as it is.
        if (myStore && alertBannerVisible.value == true) {
            hideAlertBanner()
        }
    }

    /**
     * Leaves the manufacturer tab for Discover when that tab is on screen but should no longer be
     * shown. Nothing happens before any fragment has been added.
     */
    fun fallbackFromManufacturer() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            if (navigator.currentFragment() is ManufacturerPager && !manufacturerItemsShown) {
                navigateTo(Destination.DISCOVER, null)
            }
        }
    }

    /**
     * Queues a VoucherBanner for a non-empty voucher list. The "end voucher" event is tracked on
     * every call, even when no banner was added.
     */
    fun showVouchers(vouchers: @JvmSuppressWildcards List<Voucher>?) {
        if (ViewExtensions.isNotNullOrEmpty(vouchers)) {
            popupQueue.add(VoucherBanner(vouchers!!))
        }
        popupQueue.trackEvent("end voucher", viewModel.isBusinessMode)
    }

    /**
     * Showing reads the user setting, sets the tab item's visibility and its dot icon, and
     * installs an account listener. Hiding clears the flag and removes the listener.
     */
    fun setManufacturerEnabled(show: Boolean) {
        if (show) {
            manufacturerItemsShown = viewModel.userRepository.getUserSettings().showManufacturerItems

            val manufacturerItem = binding!!.bottomNavigationBar.menu.findItem(R.id.item_manufacturer)
            manufacturerItem.isVisible = manufacturerItemsShown
            if (manufacturerItemsShown) {
                updateManufacturerIcon()
            }

            // After each account update the listener re-applies the tab visibility and icon. It
            // captures the menu item from this inflate, and updateBottomMenu replaces it by
            // calling this method again.
            viewModel.userRepository.accountListener = {
                manufacturerItem.isVisible = viewModel.userRepository.getUserSettings().showManufacturerItems
                updateManufacturerIcon()
            }
        } else {
            manufacturerItemsShown = false
            viewModel.userRepository.accountListener = null
        }
        // Both paths end here, so a tab that was just hidden is left for Discover and the tracked
        // attribute matches the new state.
        fallbackFromManufacturer()
        sendUserAttributes()
    }

    /**
     * Shows the dotted favorites icon while a favorited item is for sale.
     */
    override fun updateFavoritesIcon(forSaleFavorited: Boolean) {
        val favoritesItem = binding!!.bottomNavigationBar.menu.findItem(R.id.item_favourites)
        val drawable = if (forSaleFavorited) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_favorites_dot, null)
        } else {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_favorites, null)
        }
        favoritesItem.icon = drawable
        val nowMillis = System.currentTimeMillis()
        // Queues the favorites-for-sale tooltip at most once every 7 days, and only on Discover.
        // Example: last shown 8 days ago queues it. A missing timestamp reads as 0, so the first
        // check always passes.
        if (forSaleFavorited &&
            nowMillis - AppSettings2.usersettings.getLong(AppSettings2.currentUserId + "_favoritesForSaleOverlayShown", 0L) >
            TimeUnit.DAYS.toMillis(7L)
        ) {
            if (navigator.currentFragment() is DiscoverFragment) {
                val popup = FavoriteForSalePopup()
                popupQueue.enqueue(popup, viewModel.isBusinessMode)
            }
        }
    }

    fun resetPaymentFlow() {
        q_2.I(navigator.activity)
    }

    /**
     * Handles both drawer items and bottom bar tabs. Every item, including the tool-only drawer
     * entries, then dismisses the popup queue and hides the tooltip container, and returns true so
     * the item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.clearEmailSeen -> {
                AppSettings2.setEmailReOptInSeen(false)
                showToast("Email re-opt-in has been reset")
            }
            R.id.clearPushSeen -> {
                AppSettings2.setPushReOptInSeen(false)
                showToast("Push re-opt-in has been reset")
            }
            R.id.clearTimestampOptIn -> {
                // Both opt-in timestamps are set to four days before now.
                AppSettings2.setEmailOptInTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4L))
                AppSettings2.setPushOptInTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4L))
                showToast("Timestamp cleared")
            }
            R.id.highLatency -> {
                // Each press adds 500 ms to the latency on network calls. Three presses give 1500.
                LatencyInterceptor.latencyMillis += 500
                showToast(String.format("Set artificial network latency to %s second(s)", LatencyInterceptor.latencyMillis))
            }
            R.id.normalLatency -> {
                LatencyInterceptor.latencyMillis = 0
                showToast("Removed artificial network latency")
            }
            R.id.goToAutoRefundTest -> {
                navigator.activity.apply {
                    startActivity(Intent(this, AutoRefundActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
                }
            }
            R.id.goToDonationSuccessAnimation -> {
                startPostPurchase(navigator.activity, false, false, true)
            }
            R.id.goToMessageActivity -> {
            }
            R.id.goToMnuSuccessAnimation -> {
                startPostPurchase(navigator.activity, true, false, false)
            }
            R.id.goToNewSuccessAnimation -> {
                startPostPurchase(navigator.activity, false, false, false)
            }
            // Shows the payment error dialog with fixed drawable, title and message resources,
            // passed through its arguments bundle.
            R.id.goToPurchaseFailed -> {
                val bundle = Bundle()
                bundle.putInt("drawable", R.drawable.carrot_exclamation_mark_1)
                bundle.putInt("title", R.string.payment_error_title_declined)
                bundle.putInt("message", R.string.payment_error_description_declined)
                val errorDialogFragment = PaymentErrorDialog()
                errorDialogFragment.arguments = bundle
                errorDialogFragment.show(supportFragmentManager, "error_view")
            }
            R.id.item_browse -> {
                val startPage = AppSettings2.getBrowseStartPage()
                val newFragment = BrowseFragment()
                val bundle = Bundle()
                bundle.putInt("STARTPAGE", startPage)
                newFragment.arguments = bundle
                showFragment(newFragment, R.id.item_browse)
            }
            R.id.item_discover -> {
                showFragment(DiscoverFragment(), R.id.item_discover)
            }
            R.id.item_favourites -> {
                showFragment(FavoritesFragment(), R.id.item_favourites)
            }
            R.id.item_manufacturer -> {
                viewModel.selectedItemId = "Navigation "
                showFragment(ManufacturerPager(), R.id.item_manufacturer)
            }
            R.id.item_more -> {
                showFragment(MePageFragment(), R.id.item_more)
            }
            R.id.item_my_store -> {
                // Reuses a fragment already added under the tag "MY_STORE", which is the screen
                // name showFragment gives as a tag. A new one is created only when none is found.
                var myStoreFragment = navigator.activity.supportFragmentManager.findFragmentByTag("MY_STORE") as BaseTabFragment?
                if (myStoreFragment == null) {
                    myStoreFragment = MyStoreFragment.newInstance(viewModel.userRepository.getUserSettings().myStoreUrl)
                }
                showFragment(myStoreFragment, R.id.item_my_store)
            }
            else -> {
                // Ids not listed above open My Store in business mode and Discover otherwise.
                if (AppSettings2.settings.getBoolean("isBusinessMode", false)) {
                    showFragment(
                        MyStoreFragment.newInstance(viewModel.userRepository.getUserSettings().myStoreUrl),
                        R.id.item_my_store
                    )
                } else {
                    showFragment(DiscoverFragment(), R.id.item_discover)
                }
            }
        }
        popupQueue.dismiss(binding!!)
        binding!!.tooltipContainer.visibility = View.GONE
        return true
    }

    /** Reselecting the tab on screen keeps it as it is. */
    override fun onNavigationItemReselected(item: MenuItem) {
    }

    /**
     * Opens the post-purchase screen with fixed receipt, store and quantity extras. The three
     * flags pass through unchanged as its manufacture, charity and donation extras.
     */
    private fun startPostPurchase(activity: Activity, mnu: Boolean, charity: Boolean, donation: Boolean) {
        val intent = Intent(activity, PostPurchaseActivity::class.java)
        intent.putExtra("RECEIPT_ID", "145dfsf8sdf51")
        intent.putExtra("SHARING_URL", "www.google.com")
        intent.putExtra("STORE_NAME", "Test Store")
        intent.putExtra("QUANTITY", 1)
        intent.putExtra("IS_MANUFACTURE", mnu)
        intent.putExtra("IS_CHARITY", charity)
        intent.putExtra("IS_DONATION", donation)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /**
     * Tracks whether the manufacturer tab is shown as the DELIVERY_AVAILABLE user attribute. It is
     * called after every setManufacturerEnabled.
     */
    fun sendUserAttributes() {
        viewModel.eventTrackingManager.run {
            trackUserAttributes(
                mapOf(
                    EventParam.DELIVERY_AVAILABLE to manufacturerItemsShown
                )
            )
        }
    }

    /**
     * Queues the new-items tooltip only when the user has new manufacturer items, Discover is
     * current, and more than one day has passed since the last showing. A missing timestamp reads
     * as 0 and passes.
     */
    fun showNewManufacturerItemsPopup() {
        if (ViewExtensions.isNotNullOrEmpty(viewModel.userRepository.getUserSettings().newManufacturerItemsForUser)) {
            if (navigator.currentFragment() !is DiscoverFragment) {
                return
            }

            val nowMillis = System.currentTimeMillis()
            if (nowMillis - AppSettings2.usersettings.getLong(AppSettings2.currentUserId + "_mnuNewItemsShownMillis", 0L) >
                TimeUnit.DAYS.toMillis(1L)
            ) {
                val popup = ManufacturerNewItemsPopup()
                popupQueue.enqueue(popup, viewModel.isBusinessMode)
            }
        }
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the dotted delivery icon while manufacturer supply is available.
     */
    fun updateManufacturerIcon() {
        val manufacturerItem = binding!!.bottomNavigationBar.menu.findItem(R.id.item_manufacturer)
        val drawable = if (viewModel.userRepository.getUserSettings().isManufacturerSupplyAvailable) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_delivery_dot, null)
        } else {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_delivery, null)
        }
        manufacturerItem.icon = drawable
    }

    /**
     * Puts the fragment in the content frame, tagged with its screen name, records that screen as
     * MainNavigator.defaultTab, and checks the matching menu item.
     */
    fun showFragment(newFragment: BaseTabFragment, menuItemId: Int) {
        // Leaving the manufacturer pager for Discover, Browse, Favorites or More first calls
        // setVisible(true) on it.
        if (MainNavigator.defaultTab == Destination.MANUFACTURER &&
            (
                newFragment.getScreen() == Destination.DISCOVER ||
                    newFragment.getScreen() == Destination.BROWSE ||
                    newFragment.getScreen() == Destination.FAVORITES ||
                    newFragment.getScreen() == Destination.MORE
                ) &&
            navigator.currentFragment() is ManufacturerPager
        ) {
            (navigator.currentFragment() as ManufacturerPager).setVisible(true)
        }
        val ft = navigator.activity.supportFragmentManager.beginTransaction()
        // The previous tab decides the operation. Leaving My Store adds the new fragment on top,
        // so the My Store fragment stays in the manager where its tag can find it. Any other tab
        // is replaced.
        if (MainNavigator.defaultTab == Destination.MY_STORE) {
            ft.add(
                R.id.content_frame,
                newFragment,
                newFragment.getScreen().name
            )
        } else {
            ft.replace(
                R.id.content_frame,
                newFragment,
                newFragment.getScreen().name
            )
        }
        // defaultTab is updated before commit. commit() only schedules the transaction, so
        // currentFragment() may still return the old fragment until it runs.
        MainNavigator.defaultTab = newFragment.getScreen()
        ft.commit()

        // ensure selected tab is the correct value
        binding!!.bottomNavigationBar.menu.findItem(menuItemId)?.isChecked = true
    }

    /**
     * When an update has finished downloading, shows the snackbar action above the bottom bar. The
     * offset includes the banner only while the banner is visible.
     */
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            val bottomNavBar = binding!!.bottomNavigationBar
            showSnackbarAction(bottomNavBar, getBottomNavHeight(false))
        }
    }

    /**
     * Each touch is handed to a current BrowseFragment before normal dispatch. The return value
     * always comes from the default dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val currentFragment = navigator.currentFragment()
        if (currentFragment is BrowseFragment && event != null) {
            currentFragment.handleTouchEvent(event)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Handles a returned result with a "refresh" extra when the activity is re-entered. Browse
     * refreshes only when the extra is true. Discover receives the whole intent.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("refresh")) {
            // Marks the result as handled, so onActivityResult skips its own refresh block for the
            // same result.
            pendingRefresh = true
            val currentFragment = navigator.currentFragment()
            if (currentFragment is BrowseFragment) {
                if (data.getBooleanExtra("refresh", false)) {
                    refreshOnResume = true
                    currentFragment.refreshCurrentPage()
                }
            } else if (currentFragment is DiscoverFragment) {
                refreshOnResume = true
                currentFragment.handleRefresh(data)
            }
        }
    }

    /**
     * First refreshes the current tab for an OK result with a "refresh" extra, unless re-entry
     * already did so. Then it dispatches on requestCode. Codes not listed do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-null data that has the extra gets here, and only when
        // onActivityReenter did not run first.
        if (!pendingRefresh &&
            (resultCode == Activity.RESULT_OK) && data != null && data.hasExtra("refresh")
        ) {
            val currentFragment = navigator.currentFragment()
            if (currentFragment is BrowseFragment) {
                if (data.getBooleanExtra("refresh", false)) {
                    refreshOnResume = true
                    currentFragment.refreshCurrentPage()
                }
            } else if (currentFragment is DiscoverFragment) {
                refreshOnResume = true
                currentFragment.handleRefresh(data)
            } else if (currentFragment is FavoritesFragment) {
                if (data.getBooleanExtra("refresh", false)) {
                    refreshOnResume = true
                    currentFragment.refreshList()
                    val favoritesViewModel = currentFragment.viewModel
                    val page = favoritesViewModel.page
                    // This reloads the current page and advances the page counter. It marks the
                    // last page once the counter passes prefetchDistance.
                    if (page > favoritesViewModel.prefetchDistance) {
                        favoritesViewModel.isLastPage = true
                    }
                    // Example: page 3 with prefetchDistance 2 marks the last page, sets the
                    // counter to 4 and loads page 3.
                    favoritesViewModel.page = page + 1
                    currentFragment.loadFavorites(page)
                }
            } else if (currentFragment is ManufacturerPager) {
                if (data.getBooleanExtra("refresh", false)) {
                    refreshOnResume = true
                    currentFragment.refresh()
                }
            }
        }
        // Cleared on every result, so the flag never carries over to the next one.
        pendingRefresh = false

        when (requestCode) {
            128 -> {
                // Reports saying the food was not fresh show a message over the content frame.
                // Otherwise a rating of exactly 5 starts the in-app review, but only when a
                // ReviewInfo was cached in onCreate.
                val orderRating = data?.getIntExtra("ORDER_RATING", 0)
                if (data?.getBooleanExtra("FOOD_NOT_FRESH", false) == true) {
                    ViewUtils.showFoodNotFreshMessage(this, binding!!.contentFrame)
                } else if (orderRating != null && orderRating == 5) {
                    reviewInfo?.let {
                        reviewManager.launchReviewFlow(this, it)
                    }
                }
            }
            132 -> {
                val currentFragment = navigator.currentFragment()
                if (currentFragment is DiscoverFragment) {
                    currentFragment.reloadDiscover()
                }
            }
            // A RESULT_OK with data refreshes a current Browse tab and copies the repository's
            // current filter into it.
            654 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val currentFragment = navigator.currentFragment()
                    if (currentFragment is BrowseFragment) {
                        currentFragment.refreshCurrentPage()
                        currentFragment.filtersViewModel.filtersRepository.current.let {
                            currentFragment.searchFilter = it
                        }
                    }
                }
            }
            // A RESULT_OK result switches the bar to the My Store menu and re-fetches the account.
            710 -> {
                if (resultCode == Activity.RESULT_OK) {
                    updateBottomMenu(true)
                    viewModel.hydrateAccount()
                    q_2.G(this, Destination.MY_STORE)
                }
            }
            // Result 1001 shows a "message sent" note for 600 ms. Result 1002 runs the back
            // handling, which here means Discover, or closing the activity when already on
            // Discover.
            1000 -> {
                if (resultCode == 1001) {
                    MessageBuilder(this).apply {
                        message = getString(R.string.contact_us_message_sent)
                        owner = this@MainActivity
                        duration = 600L
                    }.show()
                } else if (resultCode == 1002) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            1234 -> {
                if (resultCode == 1267) {
                    MessageBuilder(this).apply {
                        message = getString(R.string.webview_message_sent)
                        owner = this@MainActivity
                        duration = 600L
                    }.show()
                }
            }
            // A RESULT_OK result reloads whichever tab is current. On the manufacturer pager it
            // also hides the popup layout and shows the tooltip and order views before refreshing.
            222 -> {
                if (resultCode == Activity.RESULT_OK) {
                    when (val currentFragment = navigator.currentFragment()) {
                        is BrowseFragment -> {
                            // Discover, opened later, loads the new place's buckets too.
                            refreshOnResume = true
                            currentFragment.refreshCurrentPage()
                        }
                        is DiscoverFragment -> {
                            currentFragment.reloadDiscover()
                        }
                        is FavoritesFragment -> {
                            currentFragment.refreshList()
                        }
                        is ManufacturerPager -> {
                            currentFragment.binding!!.manufacturerPopupLayout.visibility = View.GONE
                            currentFragment.binding!!.manufacturerTooltip.visibility = View.VISIBLE
                            currentFragment.binding!!.orderManufacturer.visibility = View.VISIBLE
                            currentFragment.refresh()
                        }
                    }
                }
            }
            // Refreshes Browse or Discover whatever the result code. Other tabs are left alone.
            223 -> {
                when (val currentFragment = navigator.currentFragment()) {
                    is BrowseFragment -> {
                        currentFragment.refreshCurrentPage()
                    }
                    is DiscoverFragment -> {
                        currentFragment.reloadDiscover()
                    }
                }
            }
        }
    }

    /**
     * The binding must be inflated and set before the navigator, observers and menu code run,
     * because they all reach views through it. The start tab is chosen last, once the intent
     * extras have filled in the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.setBarsColor(window, this, R.color.beige_10)
        binding = MainActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        navigator = MainNavigator(this)
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it happens here.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        // Each collector runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed. Every popups emission is wrapped in an OrderBannerPopup and queued.
        lifecycleScope.launch {
            viewModel.voucherState.collect { showVouchers(it) }
        }
        lifecycleScope.launch {
            viewModel.popups.collect { popupQueue.add(OrderBannerPopup(it, null)) }
        }
        lifecycleScope.launch {
            viewModel.favoritesForSale.collect { updateFavoritesIcon(it) }
        }

        // A business-mode change re-inflates the bottom menu. Each refund message order becomes
        // its own CollectionChangedBanner in the queue.
        ViewExtensions.observe(viewModel.businessMode, this) { isBusinessMode: Boolean -> updateBottomMenu(isBusinessMode) }
        ViewExtensions.observe(viewModel.hideBanner, this) { _: Any? -> hideAlertBanner() }
        ViewExtensions.observe(viewModel.newManufacturerItems, this) { _: Any? -> showNewManufacturerItemsPopup() }
        ViewExtensions.observe(viewModel.refundMessages, this) { orders: List<BriefOrder> -> orders.forEach { popupQueue.add(CollectionChangedBanner(it)) } }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // The drawer cannot be swiped open. Its items still route to onNavigationItemSelected.
        binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.navigationDrawer
            .setNavigationItemSelectedListener(this)
        val myStore = AppSettings2.settings.getBoolean("isBusinessMode", false)
        // The menu is inflated here, before the font loop below, because that loop only styles the
        // items that exist at this point.
        updateBottomMenu(myStore)

        val optimaFont = ResourcesCompat.getFont(this, R.font.tenon)

        // Sets the tenon font on each item title through a span over the whole title. The font
        // lookup uses !!, so a missing font throws.
        for (i in 0 until binding!!.bottomNavigationBar.menu.size()) {
            val menuItem = binding!!.bottomNavigationBar.menu.getItem(i)
            val title = SpannableString(menuItem.title)
            title.setSpan(CustomTypefaceSpan(optimaFont!!), 0, title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            menuItem.title = title
        }

        binding!!.bottomNavigationBar.setOnItemSelectedListener(this)
        binding!!.bottomNavigationBar.setOnItemReselectedListener(this)

        // The TOKEN extra becomes the selected order id, which ACTIVE_ORDER below uses to mark the
        // notification as read.
        if (intent.hasExtra("TOKEN") &&
            intent.getStringExtra("TOKEN") != null
        ) {
            viewModel.selectedOrderId = intent.getStringExtra("TOKEN")!!
        }

        if (intent.hasExtra("FROM_WIDGET")) {
            fromWidget =
                intent.getBooleanExtra("FROM_WIDGET", false)
        }

        if (intent.hasExtra("TO_DELIVERY_FROM")) {
            viewModel.selectedItemId = intent.getStringExtra("TO_DELIVERY_FROM")
        }

        // Only when asked does the activity listen for install-state updates, so onStateUpdate can
        // react to a finished download.
        if (intent.getBooleanExtra("SHOULD_LOOK_FOR_UPDATE", false)) {
            manager.registerListener(this)
            observeEvents()
        }

        val origin = intent
        var fromDeepLink = false

        // The ACTION extra must be a DiscoverAction, or the cast throws. ACTIVE_ORDER marks the
        // selected order's notification read and stops listening for install updates.
        // FORCE_SHOW_DISCOVER forces the Discover tab. The two purchase actions set the pickup
        // mode and the bag-on-start flag used by the first order banner.
        if (origin.hasExtra("ACTION")) {
            when (origin.getSerializableExtra("ACTION") as Actions) {
                Actions.ACTIVE_ORDER -> {
                    viewModel.selectedOrderId?.let {
                        viewModel.markActiveOrderNotificationRead(it)
                    }
                    manager.unregisterListener(this)
                    observeEvents()
                }

                Actions.FORCE_SHOW_DISCOVER -> {
                    fromDeepLink = true
                }

                Actions.PURCHASE_COMPLETE -> {
                    showBagOnStart = true
                    startAction = PickupMode.Bag
                }

                Actions.MNU_PURCHASE_COMPLETE -> {
                    showBagOnStart = true
                    startAction = PickupMode.Parcel
                }

                else -> { }
            }
        }

        // A filter saved in the instance state wins over a FILTER intent extra. If neither is
        // present, no filter is set.
        val filterState: FilterState? = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("FILTER")
        } else if (origin.hasExtra("FILTER")) {
            origin.getParcelableExtra("FILTER")
        } else {
            null
        }
        if (filterState != null) {
            viewModel.setSearchFilter(filterState)
        }

        // A restored tab name wins. For a fresh start, the deep-link flag picks Discover,
        // otherwise a DESTINATION extra is used, and otherwise BROWSE. A saved null falls back to
        // the "DEFAULT" name.
        var currentDestinationId = Destination.BROWSE
        if (savedInstanceState != null) {
            currentDestinationId = Destination.valueOf(
                savedInstanceState.getString("CURRENT_FRAGMENT_TAG") ?: "DEFAULT"
            )
        } else {
            if (fromDeepLink) {
                currentDestinationId = Destination.DISCOVER
            } else if (origin.hasExtra("DESTINATION")) {
                currentDestinationId =
                    origin.getSerializableExtra("DESTINATION") as Destination
            }
        }

        // The starting tab goes through navigateTo, so the placeholder location name check and the
        // business-mode fallback also apply here.
        navigateTo(currentDestinationId, null)

        animateElements(binding!!.topView, binding!!.bottomNavigationBar)

        viewModel.trackEvent(Event.CORE_APP_READY, null)

        // Requests the review flow early, so a ReviewInfo is ready when a 5-star rating returns
        // under request code 128.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            }
        }

        // A filter with active filters is reset to an empty FilterState.
        if (viewModel.filtersRepository.current.hasActiveFilters()) {
            val filtersRepository = viewModel.filtersRepository
            filtersRepository.update(FilterState())
        }

        // Both pending-refresh flags are cleared on every creation.
        AppSettings2.setPendingDiscoverRefresh(false)
        AppSettings2.setPendingBrowseRefresh(false)

        // Looks up the popup-configuration experiment by name and decodes its JSON payload. A
        // missing experiment, a null payload or any decode exception gives null.
        val featureExperiment = viewModel.userRepository.getUserSettings().featureExperiments
            .firstOrNull { it.name == "apptrk.kano_popup_configuration" }
        val popupConfiguration: PopupConfigurationPayload? = if (featureExperiment != null) {
            try {
                featureExperiment.payload?.let {
                    Json.decodeFromString(PopupConfigurationPayload.serializer(), it)
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // With a configured order, the demographics dialog is shown once for each DEMOGRAPHICS
        // entry, and an empty order shows nothing. Without a configuration it is shown once.
        popupConfiguration?.popupOrder?.let {
            for (feature in it) {
                if (feature == PopupType.DEMOGRAPHICS) {
                    showDemographicsDialog()
                }
            }
        } ?: run {
            showDemographicsDialog()
        }
    }

    /**
     * Dismisses queued popups, removes the back callback and stops listening for install updates.
     * binding!! here relies on onCreate having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        popupQueue.dismiss(binding!!)
        onBackPressedCallback.remove()
        manager.unregisterListener(this)
    }

    /**
     * Pauses the popup queue whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        popupQueue.pause(binding!!)
    }

    /**
     * The permission result is handled by tab, not by requestCode. On Browse the location label is
     * set to "your location" before the grant is checked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val currentFragment = navigator.currentFragment()
        Timber.d("onRequestPermissionResults: curFragment = " + currentFragment + ",   grantResults = " + grantResults)
        if (currentFragment is BrowseFragment) {
            val locationName = getString(R.string.location_picker_your_location)
            (currentFragment.binding!!.locationView as DiscoverLocationView)
                .city(locationName)
            (currentFragment.binding!!.locationView as DiscoverLocationView)
                .setLocationIcon(R.drawable.ic_map_marker)
            AppSettings2.setLocationName("Your location")
            // grantResults[0] == 0 is PackageManager.PERMISSION_GRANTED. After a grant, the list
            // page hides its error view and the map page swaps its error out.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                val position =
                    (currentFragment.binding!!.browseListViewPager as ViewPager2).currentItem

                if (currentFragment.viewPagerAdapter.getFragment(position) is FragmentBrowseList) {
                    (
                        (currentFragment.viewPagerAdapter.getFragment(position) as FragmentBrowseList)
                            .binding!!
                            .errorView as GenericErrorView
                        )
                        .visibility = View.GONE
                } else if (currentFragment.viewPagerAdapter.getFragment(position) is FragmentBrowseMap) {
                    (currentFragment.viewPagerAdapter.getFragment(position) as FragmentBrowseMap)
                        .animateErrorSwap()
                }
            }
            // Browse is refreshed whether or not the permission was granted.
            currentFragment.refreshCurrentPage()
        } else if (currentFragment is DiscoverFragment) {
            AppSettings2.setLocationName("Your location")
            currentFragment.reloadDiscover()
        } else if (currentFragment is FavoritesFragment) {
            currentFragment.refreshList()
        }
    }

    /**
     * Each resume caps the voucher popup's height, refreshes the account or the password expiry,
     * requests refund messages, updates the Me/More item, and checks for a downloaded update.
     */
    override fun onResume() {
        super.onResume()

        // keep the voucher popup text at most 200dp shorter than its container
        val maxPopupHeight = (binding!!.voucherPopup.container as ConstraintLayout).height - ViewUtils.dpToPx(200)
        // Example: a 1800 px container at density 3 gives 1800 − 600 = 1200, so a 1500 px scroll
        // view is cut to 1200. Before layout the container height is 0, the result is negative,
        // and nothing changes.
        if (maxPopupHeight > 0 &&
            (binding!!.voucherPopup.scrollView as BottomFadingScrollView).height > maxPopupHeight
        ) {
            val params: ViewGroup.LayoutParams = (binding!!.voucherPopup.scrollView as BottomFadingScrollView).layoutParams
            params.height = maxPopupHeight
            (binding!!.voucherPopup.scrollView as BottomFadingScrollView).layoutParams = params
        }

        // Without the re-enter flag, the account is re-fetched. With it, the password expiry text
        // is updated and the flag cleared, unless the blocking overlay is showing, in which case
        // the flag waits for a later resume.
        if (!refreshOnReenter) {
            viewModel.hydrateAccount()
        } else if (binding?.blockingOverlay?.visibility != View.VISIBLE && refreshOnReenter) {
            refreshOnReenter = false
            viewModel.updatePasswordExpiryString()
        }

        viewModel.getRefundMessage()

        // The fourth tab's icon and title depend on the mode. A dot is added when a payment method
        // has expired. Example: business mode with an expired method uses ic_more_dot and the
        // "more" title.
        val hasExpired = viewModel.userRepository.getUserSettings().hasExpiredPaymentMethods
        val isConsumerMode = !AppSettings2.settings.getBoolean("isBusinessMode", false)
        val mePageIcon = binding!!.bottomNavigationBar.menu.findItem(R.id.item_more)
        val meDrawableId = if (isConsumerMode) {
            if (hasExpired) R.drawable.ic_me_dot else R.drawable.ic_me
        } else {
            if (hasExpired) R.drawable.ic_more_dot else R.drawable.ic_more
        }
        mePageIcon.setIcon(ResourcesCompat.getDrawable(resources, meDrawableId, null))
        val title = getString(
            if (isConsumerMode) {
                R.string.bottom_navigation_me
            } else {
                R.string.bottom_navigation_more
            }
        )
        mePageIcon.title = title
        // Also covers a download that finished while the activity was paused, by checking the
        // update info on each resume.
        manager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackbarAction(binding!!.bottomNavigationBar, getBottomNavHeight(false))
            }
        }
    }

    /**
     * Saves the current tab name, which onCreate turns back into a Destination with valueOf.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "CURRENT_FRAGMENT_TAG",
            MainNavigator.defaultTab.name
        )
    }

    companion object {
        /**
         * Only ever set to true in this class, by the result handlers after they refresh the
         * current tab. Nothing here reads or clears it.
         */
        @JvmField
        var refreshOnResume: Boolean = false

        /**
         * Read and cleared in onResume. Nothing in this class sets it to true.
         */
        @JvmField
        var refreshOnReenter: Boolean = false

        /**
         * Builds a pickup time label from the seconds left and the pickup time string. Pass -1 as
         * restId to get an empty label for dates beyond tomorrow.
         */
        @JvmStatic
        fun getTimeLabel(
            activity: MainActivity,
            secondsUntil: Long,
            readable: String,
            todayId: Int,
            tomorrowId: Int,
            restId: Int,
            minutesId: Int,
            lessMinuteId: Int
        ): String {
            val msg = when {
                // More than 30 minutes away gives a today, tomorrow or full-date label. Exactly
                // 1800 s is not more than 30 minutes, so it falls to the minutes label.
                secondsUntil > TimeUnit.MINUTES.toSeconds(30) -> {
                    when {
                        TimeUtil.isToday(readable) -> {
                            activity.resources.getString(
                                todayId,
                                TimeUtil.formatUtcDate(activity, readable)
                            )
                        }
                        TimeUtil.isTomorrow(readable) -> {
                            activity.resources.getString(
                                tomorrowId,
                                TimeUtil.formatUtcDate(activity, readable)
                            )
                        }
                        restId != -1 -> {
                            activity.resources.getString(
                                restId,
                                TimeUtil.timestampToCompleteMediumDate(activity, readable),
                                TimeUtil.formatUtcDate(activity, readable)
                            )
                        }
                        else -> ""
                    }
                }
                // Sixty seconds or less, including negative values, gives the under-a-minute
                // label.
                secondsUntil <= 60 -> {
                    activity.resources.getString(lessMinuteId)
                }
                else -> {
                    // Minutes are truncated. Example: 1500 s gives "25" and 119 s gives "1".
                    val minutes = TimeUnit.SECONDS.toMinutes(secondsUntil).toString()
                    activity.resources.getString(minutesId, minutes)
                }
            }
            return msg
        }
    }
}
