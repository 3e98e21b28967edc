/*
 * Shows one order's detail screen. onCreate reads the order id from OrderViewModel, loads it and
 * observes its state and events; with no id it shows a toast and finishes. The footer shows
 * status, processing, receipt and reversal progress through methods that are called with resource
 * ids and date strings. A receiver for time, timezone and date changes is registered in onStart,
 * and screen and NPS-survey events go to the view model's tracker. An NPS item that is stored but
 * not submitted is tracked once more when the activity is destroyed.
 */
package com.app.tgtg.activities.orderview

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.f_2
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.NpsRating
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.Rating
import com.google.android.gms.internal.measurement.ViewExtensions
import helpdesk.ComponentHost
import app.listeners.AppReceiver
import app.obnedor.injection.ActivityInjector
import androidx.core.widget.TextViewCompat
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.observer.OrderObserver
import jd.EventParam
import jd.TrackingAction
import androidx.appcompat.content.res.AppCompatResources
import app.common.LoadingController
import app.checkout.StatusIconAnimationEnd
import app.order.callbacks.ClickHandlerLambda as OrderActivityCallbacks
import app.order.callbacks.StatusBackgroundAnimationEnd
import app.order.callbacks.StatusTextAnimationEnd
import app.nps.NpsItem
import app.databinding.ActionBarBinding
import app.login.ValueHolderObserver as EventObserver
import app.util.ViewUtils
import app.ui.AnimatorCallbacks
import app.ui.TimeUtil
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class ManufacturerOrderActivity : ActivityInjector(20) {
    lateinit var binding: ActionBarBinding
    val viewModel: OrderViewModel by viewModels()
    /**
     * Lazy, so onDestroy's dismissLoading creates the controller if nothing used it earlier.
     */
    val footerModel: LoadingController by lazy { LoadingController(this) }

    /**
     * Passed to trackOrderScreen on every resume; while it is null, that call only sets
     * orderMissing and sends no event.
     */
    var screenState: String? = null
    var currentOrderState: OrderState? = null
    /**
     * Holds an NPS item from a submitNps call without submission until onDestroy, where it is
     * tracked as a shown, not dismissed, survey.
     */
    private var pendingNpsItem: NpsItem? = null
    /**
     * Set true when trackOrderScreen gets a null state and reset after a tracked screen event.
     */
    private var orderMissing = false
    lateinit var model: ComponentHost

    /**
     * Registered in onStart with an IntentFilter for time, timezone and date changes.
     */
    private val timeChangeReceiver = AppReceiver(3, this)
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(this) }
    /**
     * Kept as a field so onDestroy can remove it, because it is added without a lifecycle owner.
     */
    private val backPressedCallback = LambdaOnBackPressedCallback(19, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.setBarsColor(window, this, R.color.beige_10)

        binding = ActionBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.content.toolbarTitle.setText(getString(R.string.order_toolbar_title))
        ViewExtensions.setOnSafeClickListener(binding.content.ivToolbarBack, OrderActivityCallbacks(this, 1))

        // Without an order id the screen cannot load anything, so it shows an error and returns
        // before the observers, content layout and review request are set up.
        val orderId = viewModel.getOrderId()
        if (orderId != null) {
            viewModel.loadOrder(orderId)
        } else {
            Toast.makeText(this, R.string.error_no_order, Toast.LENGTH_LONG).show()
            finishAfterTransition()
            return
        }

        // Both observers use this activity as lifecycle owner, so they receive updates only while
        // it is started.
        with(viewModel) {
            orderState.observe(this@ManufacturerOrderActivity, OrderObserver(4, this@ManufacturerOrderActivity))
            events.observe(this@ManufacturerOrderActivity, EventObserver { OrderActivityCallbacks(this@ManufacturerOrderActivity, 0)(it) })
        }

        setupContentLayout()

        // The review flow is requested on every creation that has an order id; the completion
        // listener gets this activity.
        reviewManager
            .requestReviewFlow()
            .addOnCompleteListener(f_2(9, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered only while the view model still reports an order id.
        if (viewModel.getOrderId() != null) {
            unregisterReceiver(timeChangeReceiver)
        }
        // An item still pending here was never submitted. With isDismissed false, trackNpsSurvey
        // sends only the survey-screen event.
        pendingNpsItem?.let {
            trackNpsSurvey(it, isDismissed = false)
        }
        backPressedCallback.remove()
        footerModel.dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        // Redeems on every resume, then tracks the screen with whatever screenState holds at that
        // moment.
        viewModel.redeemOrder()
        trackOrderScreen(screenState, isReopen = false)
    }

    override fun onStart() {
        super.onStart()
        val filter =
            IntentFilter().apply {
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
            }
        registerReceiver(timeChangeReceiver, filter)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1000 returning result 1002 is handled: this screen passes 1002 back to its
        // own caller and goes back through the dispatcher, so registered back callbacks run first.
        if (requestCode == 1000 &&
            resultCode == 1002
        ) {
            setResult(1002)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * With animated true, the status text and icon fade to zero alpha over 500 ms. Their end
     * callbacks apply the new style, text and icon. The background animator is started only when
     * whenValue, a drawable resource id, is given. With animated false, the same values are
     * applied at once.
     */
    fun applyStatusView(
        whenValue: Int? = null,
        iconRes: Int,
        @StringRes textRes: Int,
        @StyleRes styleTv: Int = R.style.Body1_Bold_Black,
        animated: Boolean,
    ) {
        // Resolved once before the branch, so the animated and immediate paths use the same
        // drawable and string.
        val icon = AppCompatResources.getDrawable(this, iconRes)
        val text = getString(textRes)

        val footerBinding = binding.footer
        if (animated) {
            footerBinding.statusText.animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(
                    AnimatorCallbacks().apply {
                        onEnd = StatusTextAnimationEnd(styleTv, 0, footerBinding, text)
                    },
                )

            footerBinding.statusIcon.animate()
                .alpha(0f)
                .setDuration(500L)
                .setListener(
                    AnimatorCallbacks().apply {
                        onEnd = StatusIconAnimationEnd(footerBinding, 4, icon)
                    },
                )

            whenValue?.let {
                footerBinding.statusBackground.animate()
                    .setDuration(500L)
                    .setListener(
                        AnimatorCallbacks().apply {
                            onEnd = StatusBackgroundAnimationEnd(footerBinding, this@ManufacturerOrderActivity, it, 0)
                        },
                    )
            }
        } else {
            TextViewCompat.setTextAppearance(footerBinding.statusText, styleTv)
            whenValue?.let {
                footerBinding.statusBackground.background = AppCompatResources.getDrawable(this, it)
            }
            footerBinding.statusText.text = text
            footerBinding.statusIcon.setImageDrawable(icon)
        }
    }

    fun showReversalEstimate(
        additionalCompensationDays: Int,
        reversalDateString: String,
    ) {
        // reversalDateString must be an ISO zoned date-time, since ZonedDateTime.parse throws on
        // any other form. The shown date is that date moved later by additionalCompensationDays;
        // for example 3 moves it three days later. It is formatted in the LONG style of the
        // default locale.
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(Locale.getDefault())
        binding.footer.tvReversalEstimate.text =
            getString(R.string.order_status_reversal_estimated)
                .format(
                    ZonedDateTime.parse(reversalDateString)
                        .plusDays(additionalCompensationDays.toLong())
                        .format(formatter),
                )

        // Only when TimeUtil.isOlderThanDays returns true do the reversal line and check switch to
        // the green line and check-circle; otherwise they keep their current drawables.
        if (TimeUtil.isOlderThanDays(additionalCompensationDays, reversalDateString)) {
            binding.footer.reversalLine.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gfx_green_vertical_line))

            binding.footer.reversalCheck.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gfx_check_circle))
        }
    }

    fun showProcessed(
        titleResId: Int,
        date: String?,
    ) {
        // The icon, title, date view and top line are made visible in every case, but a null date
        // leaves the date text, line and icon unchanged.
        binding.footer.apply {
            processedIcon.visibility = View.VISIBLE
            tvProcessedTitle.visibility = View.VISIBLE
            tvProcessedTitle.text = getText(titleResId)
            tvProcessedDate.visibility = View.VISIBLE
            topLine.visibility = View.VISIBLE
            date?.let {
                tvProcessedDate.text = TimeUtil.formatLongDate(it)
                topLine.setImageDrawable(AppCompatResources.getDrawable(this@ManufacturerOrderActivity, R.drawable.gfx_green_vertical_line))

                val iconId = R.drawable.gfx_check_circle
                processedIcon.setImageDrawable(AppCompatResources.getDrawable(this@ManufacturerOrderActivity, iconId))
            }
        }
    }

    fun showReceived(
        titleResId: Int,
        date: String?,
    ) {
        binding.footer.apply {
            receivedIcon.visibility = View.VISIBLE
            tvReceivedTitle.visibility = View.VISIBLE
            tvReceivedDate.visibility = View.VISIBLE

            tvReceivedTitle.text = getText(titleResId)
            // Unlike showProcessed, the date is shown as given, with no formatting; a null date
            // leaves the view empty.
            tvReceivedDate.text = date
        }
    }

    fun submitNps(
        npsItem: NpsItem,
        isSubmit: Boolean,
    ) {
        // Stored first so that, when isSubmit is false, the item stays pending and onDestroy
        // tracks it.
        pendingNpsItem = npsItem // Store a temporary variable for the NPS item
        if (isSubmit) {
            // Sends three fixed ratings of 5 and two nulls, with the NPS score and feedback from
            // the item.
            viewModel.submitRating(
                npsItem.orderId,
                OrderRatingItem(
                    Rating(5),
                    Rating(5),
                    Rating(5),
                    null,
                    null,
                    NpsRating(npsItem.rating, npsItem.feedback),
                ),
            )

            // Cleared after submission so onDestroy does not track the item again.
            pendingNpsItem = null // Set the temporary variable back to null
            trackNpsSurvey(npsItem, isDismissed = true)
        }
    }

    /**
     * A dismissal sends two events, the close event and then the survey-screen event; otherwise
     * only the survey-screen event is sent. Both carry the same source, step and order id.
     */
    fun trackNpsSurvey(
        npsItem: NpsItem,
        isDismissed: Boolean,
    ) {
        if (isDismissed) {
            val dismissNpsEvent = TrackingAction.ACTION_CLOSE_NPS
            val stepType = npsItem.viewState.value
            val dismissNpsProperties =
                mapOf(
                    EventParam.NPS_SOURCE to "Order_Overview",
                    EventParam.NPS_STEP to stepType,
                    EventParam.ORDER_ID to npsItem.orderId,
                )
            viewModel.trackEvent(dismissNpsEvent, dismissNpsProperties)
        }

        val npsEvent = TrackingAction.SCREEN_NPS_SURVEY
        val stepType = npsItem.viewState.value
        val npsProperties =
            mapOf(
                EventParam.NPS_SOURCE to "Order_Overview",
                EventParam.NPS_STEP to stepType,
                EventParam.ORDER_ID to npsItem.orderId,
            )
        viewModel.trackEvent(npsEvent, npsProperties)
    }

    fun trackOrderScreen(
        state: String?,
        isReopen: Boolean,
    ) {
        // A null state produces no event and only marks the order as missing.
        if (state == null) {
            orderMissing = true
            return
        }

        val isSwipeActive = false
        // Reads the app's notification setting at tracking time, so each resume reports its
        // current value.
        val pushPermission = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val orderId = viewModel.getOrderId()
        // The `as Order?` casts require orderState's value to be null or an Order; any other value
        // throws ClassCastException. A null value leaves item type, cancelling entity and payment
        // state null in the map.
        val itemType = (viewModel.orderState.value as Order?)?.orderTypeMappedToItemTypeForTracking()

        val cancellingEntity: CancellingEntity? = (viewModel.orderState.value as Order?)?.cancellingEntity
        val paymentState: PaymentState? = (viewModel.orderState.value as Order?)?.paymentState
        val screenStateProperties =
            hashMapOf(
                EventParam.STATE to state,
                EventParam.SWIPE_ACTIVE to isSwipeActive,
                EventParam.NOTIFICATION_ENABLED to pushPermission,
                EventParam.ORDER_ID to orderId,
                EventParam.ITEM_TYPE to itemType,
                EventParam.CANCELLING_ENTITY to cancellingEntity,
                EventParam.PAYMENT_STATE to paymentState,
            )
        viewModel.trackEvent(TrackingAction.SCREEN_ORDER, screenStateProperties)
        // Cleared only after an event has been sent for a non-null state.
        orderMissing = false
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
