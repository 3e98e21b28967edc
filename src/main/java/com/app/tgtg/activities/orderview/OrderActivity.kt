/*
 * Shows one order, found by the id the view model supplies, with a bottom sheet, rating stars, a
 * notification banner and popups around it. In onCreate the id is read, the order is loaded and
 * the order and event streams are observed; without an id the screen shows a toast and closes
 * before any observer is attached. onStart registers a clock receiver, onResume refreshes the
 * order and records a screen event, and onDestroy releases each receiver, listener and loader that
 * the earlier steps set up. The flags and timers held as fields are shared state that the helper
 * callbacks and the companion functions read and change.
 */
package com.app.tgtg.activities.orderview

import adapters.ListenerAdapter
import app.ui.AnimatorCallbacks
import android.animation.LayoutTransition
import android.app.DownloadManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.order.callbacks.LoadCharityDocumentCoroutine
import app.order.callbacks.OrderRedeemListenerImpl
import app.order.callbacks.downloadInvoiceContinuation
import kotlinx.coroutines.launch
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.f_2
import com.google.android.play.core.install.InstallStateUpdatedListener
import app.obnedor.injection.ActivityInjector
import app.charity.DocumentType
import app.location.DialogButtonClickListener
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import com.app.tgtg.model.remote.order.OrderState
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.common.AlertDialogBuilder
import app.common.LoadingController
import common.WhoIsCollectingOrderPopup
import databinding.LoyaltyCardStatusDialogBinding
import app.databinding.AbstractOrderViewBinding
import app.databinding.OrderViewBinding2
import files.FileOpener
import focus.FocusChangeHandler
import helpdesk.HelpDeskConstant
import dialogs.DialogHelper
import java.io.File
import kotlin.jvm.internal.Ref
import app.observer.SwitchingObserver
import com.airbnb.lottie.LottieCompositionFactory as CompositionLoader
import lottieloader.HeightUpdateListener
import app.observer.RevealAnimationConsumer as HeaderFadeCallback
import observers.OrderLongClickListener
import app.order.callbacks.OrderActionRunnable as DelayedOrderAction
import app.order.callbacks.DownloadCompleteReceiver
import app.order.callbacks.LottieCompositionListener
import app.order.callbacks.OrderActivityCallback
import app.order.callbacks.OrderActivityFunction
import app.order.callbacks.OrderItemAdapter
import orderui.TextChangeAction
import app.order.callbacks.OrderActivityAnimationConsumer as TooltipHideAction
import app.order.state.OrderRatingModuleView
import app.order.state.OrderReminderCardView
import app.order.state.OrderStatusView
import orderviews.OrderViewHolder
import popup.SubmitNameAction
import tracking.EventParam
import tracking.TrackingAction
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.listeners.AppReceiver
import settings.UnitSettings
import app.util.ViewUtils
import com.google.android.gms.internal.measurement.ViewExtensions

class OrderActivity : ActivityInjector(21), InstallStateUpdatedListener {
    /**
     * Flags shared with the animation and observer callbacks built with this activity.
     */
    var tooltipPending = false
    /**
     * Read by dispatchTouchEvent: while it is true, the next touch anywhere hides the info
     * tooltip.
     */
    var showingTooltip = false
    var copiedTooltip = false
    var pollTimer: CountDownTimer? = null
    var refreshTimer: CountDownTimer? = null
    var retryCount: Int = 0
    var pollCount: Int = 0
    lateinit var bottomsheetBehavior: BottomSheetBehavior<*>
    /**
     * When true, onResume refreshes the banner with the current notification permission.
     */
    var notificationsBannerVisible = false
    var swipeActive = false
    /**
     * Passed to trackOrderScreen on every resume; while it is null, no screen event is sent.
     */
    var orderStateName: String? = null
    var orderState: OrderState? = null
    lateinit var binding: AbstractOrderViewBinding
    var reviewInfo: ReviewInfo? = null
    /**
     * The one download-complete receiver currently registered. It is replaced in
     * downloadCharityDocument and unregistered in onDestroy.
     */
    var installReceiver: DownloadCompleteReceiver? = null
    /**
     * Toggled by showLoyaltyCardDialog, so a call made while it is true only resets it.
     */
    var loyaltyDialogShowing = false
    lateinit var helpDeskConstant: HelpDeskConstant
    /**
     * Set when trackOrderScreen had no state to report, and cleared after a successful track.
     */
    var orderIdMissing = false

    /**
     * Each lazy view wrapper is built on first use and is bound to this activity.
     */
    val pickupSectionBinding: OrderStatusView by lazy {
        OrderStatusView(this)
    }

    val dialogContainerBinding: OrderViewHolder by lazy {
        OrderViewHolder(this)
    }

    private val headerBinding: OrderRatingModuleView by lazy {
        OrderRatingModuleView(this)
    }

    /**
     * A separate instance from headerBinding, even though both have the same type;
     * onActivityResult paints its starViews.
     */
    val starsView: OrderRatingModuleView by lazy {
        OrderRatingModuleView(this)
    }

    val notificationBannerView: OrderReminderCardView by lazy {
        OrderReminderCardView(this)
    }

    val viewModel: OrderViewModel by viewModels()

    /**
     * Shows and dismisses the blocking loader, for example around the charity document download.
     */
    val analyticsHelper: LoadingController by lazy {
        LoadingController(this)
    }

    lateinit var dialogHelper: DialogHelper

    /**
     * Registered in onStart for time, time-zone and date changes, and unregistered in onDestroy.
     */
    val orderIdReceiver = AppReceiver(4, this)

    val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(this)
    }

    /**
     * Added to the back dispatcher in onCreate and removed in onDestroy.
     */
    val backPressedCallback = LambdaOnBackPressedCallback(20, this)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The flag is cleared before the fade starts, so touches during the 250 ms animation do
        // not start it again.
        if (showingTooltip) {
            showingTooltip = false
            // Fades the tooltip out while it moves up 16 dp; TooltipHideAction runs when the
            // animation ends.
            binding.infoTooltip.animate().alpha(0f).yBy(-ViewUtils.dpToPx(16).toFloat()).setDuration(
                250L
            ).setListener(
                AnimatorCallbacks().apply {
                    onEnd = TooltipHideAction(this@OrderActivity, 0)
                }
            )
        }
        // The touch is always passed on, so hiding the tooltip never consumes the event.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.setStatusBarColor(window, this, R.color.beige_10)

        // The layout is inflated with no parent; setContentView below attaches its root.
        binding = OrderViewBinding2(layoutInflater.inflate(R.layout.order_view, null))
        binding.orderContainer.layoutTransition.let {
            // Size changes inside the container are animated, each change taking 5000 ms.
            it.enableTransitionType(LayoutTransition.CHANGING)
            it.setDuration(5000L)
        }
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressedCallback)
        // A full swipe on the sheet's redeemer is handled by this screen.
        binding.orderBottomSheet.redeemer.redeemListener = OrderRedeemListenerImpl(this)

        binding.toolbar.tvToolbarTitle.text = getString(R.string.order_toolbar_title)
        ViewExtensions.setOnSafeClickListener(binding.toolbar.ivToolbarBack, OrderActivityCallback(this, 5))

        // The behavior is taken from the sheet container, so that view must sit in a
        // CoordinatorLayout with a bottom sheet behavior.
        bottomsheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheetContainer)

        val id = viewModel.orderId()
        // The order is loaded only when an id exists; the null case closes the screen just below.
        id?.let { viewModel.loadOrder(id) }

        if (id == null) {
            Toast.makeText(this, R.string.error_no_order, Toast.LENGTH_LONG).show()
            finishAfterTransition()
            // Returning here skips the observers, the update listener and the review request,
            // because the screen is closing.
            return
        }

        viewModel.run {
            // Order updates and one-off events from the view model drive the rest of the screen.
            order.observe(this@OrderActivity, OrderLongClickListener(5, this@OrderActivity))
            events.observe(this@OrderActivity, SwitchingObserver(OrderActivityCallback(this@OrderActivity, 4)))
        }
        // Must run before onStateUpdate can receive download progress.
        checkForAppUpdate()
        // Requests review info early, so a later 5-star rating can launch the flow without
        // waiting.
        reviewManager.requestReviewFlow().addOnCompleteListener(f_2(10, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val orderId: String?
        val ratingValue: Int?
        val isFoodDissatisfied: Boolean?

        when (requestCode) {
            // Result of the rating screen: its data may be null, and then every extra read here is
            // null.
            128 -> {
                orderId = data?.getStringExtra("orderId")
                ratingValue = data?.getIntExtra("ORDER_RATING", 0)
                isFoodDissatisfied = data?.getBooleanExtra("FOOD_NOT_FRESH", false)

                val responseIntent = Intent()
                responseIntent.putExtra("orderId", orderId)
                responseIntent.putExtra("ORDER_RATING", ratingValue)

                // Passes the order id and rating on to whoever opened this screen.
                setResult(128, responseIntent)
                ratingValue?.let {
                    with(starsView.starViews) {
                        // Selects the first rating stars and deselects the rest. For example, a
                        // rating of 3 on five stars selects indices 0 to 2 and clears 3 and 4.
                        repeat(it) { index ->
                            this[index].setBackgroundResource(R.drawable.star_selected)
                        }
                        for (i in it until size) {
                            this[i].setBackgroundResource(R.drawable.star_deselected)
                        }
                    }
                }

                // A food-freshness complaint takes priority, so the store review is offered only
                // for an uncomplaining 5-star rating.
                if (isFoodDissatisfied == true) {
                    ViewUtils.showFoodNotFreshMessage(
                        this,
                        binding.orderRoot
                    )
                } else if (ratingValue == 5) {
                    // Skipped when the earlier review request produced no info.
                    reviewInfo?.apply {
                        reviewManager.launchReviewFlow(this@OrderActivity, this)
                    }
                }
            }

            1000 -> {
                // Any other result code for this request is ignored.
                if (resultCode == 1002) {
                    setResult(1002)
                    // Goes through the dispatcher, so enabled callbacks such as
                    // backPressedCallback handle the close.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onStateUpdate(installState: InstallState) {
        // Every install status other than a finished download is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showSnackbarAction(binding.orderRoot, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded by the order id, matching onCreate's early exit for a missing id.
        if (viewModel.orderId() != null) unregisterReceiver(orderIdReceiver)
        backPressedCallback.remove()
        // Pairs with the registration in checkForAppUpdate.
        manager.unregisterListener(this)
        installReceiver?.run {
            unregisterReceiver(this)
        }
        // Makes sure a loader left on screen by a pending download is closed.
        analyticsHelper.dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        // The permission is read again on each resume, since the user may have changed it in the
        // system settings.
        if (notificationsBannerVisible) notificationBannerView.setupView(
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        )
        // Reloads the order every time the screen returns to the foreground.
        viewModel.refresh()

        trackOrderScreen(
            orderStateName,
            swipeActive
        )
        // Checks update availability on each resume; OrderActivityCallback handles the result when
        // it arrives.
        manager.appUpdateInfo.addOnSuccessListener(ListenerAdapter(6, OrderActivityCallback(this, 6)))
    }

    override fun onStart() {
        super.onStart()
        // Listen for clock, time zone and date changes
        registerReceiver(orderIdReceiver, IntentFilter().apply {
            // Time-based parts of the order view depend on the device clock, time zone and date.
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        })
    }

    fun animateBottomSheetHeight(from: Int, to: Int) {
        // Animates over 250 ms from from to to, and each frame's value goes to
        // HeightUpdateListener.
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener(HeightUpdateListener(6, this))
        animator.duration = 250L
        animator.start()
    }

    /** The header height the sheet's first layout measured; the sheet's full peek height adds it. */
    var maxRetries: Int = 0

    /**
     * Same animation as animateBottomSheetHeight, under the peek-height name.
     */
    fun animatePeekHeight(from: Int, to: Int) = animateBottomSheetHeight(from, to)

    /** Scrolls the order's modules list to its last module. */
    fun scrollViewToLatestItem() {
        // A missing adapter counts as zero items, so nothing scrolls. With 4 items it scrolls to
        // position 3.
        val count = binding.rvOrder.adapter?.itemCount ?: 0
        if (count > 0) binding.rvOrder.smoothScrollToPosition(count - 1)
    }

    /** The bottom window inset, which the content keeps clear of. */
    val bottomInset: Int
        get() = stateFlow.value.bottomInset

    /** Listens for a flexible update's download, so a finished one offers the restart (onStateUpdate). */
    fun checkForAppUpdate() = manager.registerListener(this)

    /**
     * The text is put on the system clipboard with the label OrderId, and the copied tooltip is
     * then faded in.
     */
    fun copyOrderId(orderId: String?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("OrderId", orderId)
        clipboard.setPrimaryClip(clip)
        // Starts from full transparency, so each copy replays the 1000 ms fade-in before
        // TooltipHideAction runs.
        binding.copiedTooltip.alpha = 0f
        binding.copiedTooltip.visibility = View.VISIBLE
        binding.copiedTooltip.animate().alpha(1f).setDuration(1000L).setListener(
            AnimatorCallbacks().apply {
                onEnd = TooltipHideAction(this@OrderActivity, 1)
            }
        )
    }

    /** The cancel popup: its warning button cancels the order, the other one keeps it. */
    fun showWarningDialog(@StringRes title: Int, @StringRes buttonText: Int, @StringRes negativeText: Int, description: String?) {
        // Only the positive button gets an action here; the negative one keeps the builder's
        // default.
        AlertDialogBuilder(this).run {
            setTitle(title)
            setDescription(description)
            setPositiveBackground(R.drawable.button_primary_warning_bg_states)
            positiveAction = OrderActivityFunction(this@OrderActivity, 8)
            setPositiveText(buttonText)
            setNegativeText(negativeText)
            show()
        }
    }

    fun collapseBottomSheet() {
        // Shrinks the sheet from its peek height to 0 over 250 ms.
        animateBottomSheetHeight(bottomsheetBehavior.peekHeight, 0)
        // With a 500 ms delay, the follow-up action runs after the 250 ms shrink has finished.
        Handler(Looper.getMainLooper()).postDelayed(DelayedOrderAction(this, 2), 500L)
    }

    fun openCharityDocument(file: File, url: String, type: DocumentType, orderId: String) {
        // The external app is tried first, using the document type's mime type; the in-app viewer
        // opens only when that returns false.
        if (!FileOpener.openWithExternalApp(this, file, type.mimeType)) {
            // The viewer reads the link, document type and order id from these extras.
            val intent = Intent(this, CharityDocumentsActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("TYPE", type)
            intent.putExtra("ORDER_ID", orderId)
            startActivity(intent)
            overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }
    }

    /**
     * A charity order's [type] document: its link from the server, downloaded by the download
     * manager into the app's documents folder; [installReceiver] opens it once the download is done.
     */
    fun downloadCharityDocument(type: DocumentType) {
        // Without an order id nothing happens, and no loader is shown.
        val orderId = viewModel.orderId() ?: return
        analyticsHelper.show(binding.orderRoot)
        lifecycleScope.launch {
            // The holder's element stays null unless LoadCharityDocumentCoroutine fills it with a
            // link.
            val url = Ref.ObjectRef<String?>()
            LoadCharityDocumentCoroutine(url, viewModel, orderId)
            val link = url.element
            // With no link the loader is dismissed and an error toast is shown instead of starting
            // a download.
            if (link == null) {
                analyticsHelper.dismissLoading()
                Toast.makeText(this@OrderActivity, R.string.item_view_description_charity_attachment_failed_title, Toast.LENGTH_LONG).show()
                return@launch
            }
            // Any earlier receiver is unregistered first, so only one is registered at a time and
            // onDestroy frees the latest.
            installReceiver?.let { unregisterReceiver(it) }
            installReceiver = DownloadCompleteReceiver(this@OrderActivity, type, link, orderId).also {
                // Exported, because the download-complete broadcast comes from the system download
                // manager. It is registered before downloadInvoiceContinuation runs, so the
                // completion broadcast is not missed.
                ContextCompat.registerReceiver(this@OrderActivity, it, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
            }
            downloadInvoiceContinuation(viewModel, type, link, orderId)
        }
    }

    fun trackOrderScreen(orderState: String?, isSwiping: Boolean) {

        // A null state skips tracking and sets orderIdMissing.
        if (orderState == null) {
            orderIdMissing = true
            return
        }

        // The order-based values are null while the order has not loaded yet.
        viewModel.track(TrackingAction.SCREEN_ORDER,
            hashMapOf(
                EventParam.STATE to orderState,
                EventParam.SWIPE_ACTIVE to isSwiping,
                EventParam.NOTIFICATION_ENABLED to NotificationManagerCompat.from(this).areNotificationsEnabled(),
                EventParam.ORDER_ID to viewModel.orderId(),
                EventParam.ITEM_TYPE to viewModel.order.value?.orderTypeMappedToItemTypeForTracking(),
                EventParam.CANCELLING_ENTITY to viewModel.order.value?.cancellingEntity,
                EventParam.PAYMENT_STATE to viewModel.order.value?.paymentState
            ))
        orderIdMissing = false
    }

    companion object {

        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun fadeOutOrderHeader(view: OrderActivity) {
            // Precondition: the order and its id must be loaded, or the non-null assertions throw.
            val orderId = view.viewModel.order.value!!.orderId!!

            // Fades the sheet header out over 250 ms, then passes the binding, activity and order
            // id to HeaderFadeCallback.
            view.binding.bottomSheet.let { headerBinding ->
                headerBinding.headerContainer.animate()
                    .alpha(0f)
                    .setDuration(250L)
                    .setListener(
                        AnimatorCallbacks().apply {
                            onEnd = HeaderFadeCallback(headerBinding, view, orderId, 1)
                        })
                    .start()
            }
        }

        // A call while the dialog is flagged as shown only clears the flag
        @JvmStatic
        fun showLoyaltyCardDialog(view: OrderActivity) {
            if (view.loyaltyDialogShowing) {
                view.loyaltyDialogShowing = false
                return
            }

            // The container is used only for layout parameters; the dialog's view is not attached
            // to it.
            val dialogBinding = LoyaltyCardStatusDialogBinding.inflate(
                LayoutInflater.from(view),
                view.dialogContainerBinding,
                false
            )

            val builder = DialogBuilder(view)
            builder.setView(dialogBinding.root)

            val dialog = builder.create()

            // A transparent window lets the dialog layout's own shape show.
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // Outside taps do not close it, so it is closed through its buttons.
            dialog.setCanceledOnTouchOutside(false)
            // The dialog is built only when the stored stamp count is 8 or less. Otherwise nothing
            // is shown and the flag stays as it is.
            if (view.viewModel.userRepository.loyaltyStampCount() <= 8) {

                val stampAmount = view.viewModel.run {
                    val currentStampValue = userRepository.loyaltyStampCount()
                    // This order's quantity is added to the stored stamps. For example, 7 stamps
                    // plus a quantity of 3 gives 10, which is capped to 9.
                    val totalStamps = currentStampValue + (order.value?.quantity ?: 0)
                    return@run totalStamps.coerceAtMost(9)
                }

                // Skipped when the settings hold no loyalty card.
                view.viewModel.userRepository.appSettings().mobileUserLoyaltyCard?.loyaltyStamps = stampAmount

                dialogBinding.cvLoyaltyCard.fillStamps(view.viewModel.userRepository.loyaltyStampCount())

                dialogBinding.cvLoyaltyCard.price =
                    view.viewModel.userRepository.appSettings().mobileUserLoyaltyCard?.voucherRewardAmount
                dialogBinding.cvLoyaltyCard.termsUrl =
                    view.viewModel.userRepository.appSettings().loyaltyCardTermsUrl

                // The count is read again after the update. A count of 0 matches neither branch,
                // so the layout's own texts remain.
                when (view.viewModel.userRepository.loyaltyStampCount()) {
                    in 1 until 9 -> {
                        dialogBinding.tvDialogTitle.text =
                            view.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_title)
                        dialogBinding.tvDialogDescription.text =
                            view.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_description)
                        dialogBinding.btnDialogSaveMore.text =
                            view.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_multi_punch_button)
                    }

                    // A full card swaps the title and card view for the animated celebration.
                    9 -> {
                        dialogBinding.tvDialogTitle.visibility = View.GONE
                        dialogBinding.tvDialogTitleNine.visibility = View.VISIBLE
                        val description =
                            view.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_maximum_punches_description)
                        // The description's placeholder receives the CO2 figure for 9 stamps, in
                        // pounds or kilograms depending on the unit setting.
                        dialogBinding.tvDialogDescription.text = String.format(
                            description,
                            view.viewModel.getCo2GramsSaved(
                                view.viewModel.userRepository.loyaltyStampCount(),
                                view.getString(
                                    if (UnitSettings.usesImperialUnits) R.string.co2e_saved_lb_value
                                    else R.string.co2e_saved_kg_value
                                )
                            )
                        )
                        dialogBinding.btnDialogSaveMore.text =
                            view.getString(R.string.order_bottom_sheet_loyalty_card_status_dialog_maximum_punches_button)
                        dialogBinding.cvLoyaltyCard.visibility = View.GONE
                        dialogBinding.laAnimationNine.visibility = View.VISIBLE
                        // Both animations load asynchronously from assets; each listener receives
                        // the composition when it is ready.
                        CompositionLoader.fromAsset(view,
                            "loyalty_card_animation_9th_purchase_celebration.json")
                            .addListener(LottieCompositionListener(dialogBinding, 0))
                        CompositionLoader.fromAsset(view,
                            "loyalty_card_confetti_explosion.json")
                            .addListener(LottieCompositionListener(dialogBinding, 1))
                    }
                }

                dialogBinding.btnDialogSaveMore.setOnClickListener(
                    b_2(13, view))

                dialogBinding.ivDialogClose.setOnClickListener(
                    DialogButtonClickListener(dialog, 3))

                // Set before show, so the next call only clears it.
                view.loyaltyDialogShowing = true

                dialog.show()
            }
        }

        @JvmStatic
        fun showWhoIsCollectingPopup(view: OrderActivity) {
            val container = WhoIsCollectingOrderPopup(view)
            // The popup's size is the screen size less 32 dp on each axis. If dpToPx(32) were 88
            // px, a 1080 × 2400 screen would give 992 × 2312.
            val (width, height) = Point().apply {

                view.windowManager.defaultDisplay.getSize(this)

            }.let {
                (it.x - ViewUtils.dpToPx(32)) to
                        (it.y - ViewUtils.dpToPx(32))
            }

            View.inflate(container.context, R.layout.who_is_collecting_order_popup, container)
            // The height is only a cap: the window below wraps its content up to this size.
            container.maxHeight = height
            // A width fixed from the screen and a height of -2 (wrap content). The window is
            // focusable, so the name field can take keyboard input.
            val window = PopupWindow(container, width, -2, true).apply {
                animationStyle = R.anim.fade_in_duration_500
                // Centred on the activity's content view.
                showAtLocation(view.findViewById<View>(android.R.id.content), Gravity.CENTER, 0, 0)
            }

            // Shared with the focus, text and click handlers below
            val nameField = Ref.ObjectRef<View>()
            val errorView = Ref.ObjectRef<View>()
            // The references are filled before the handlers that read them are created.
            nameField.element = container.findViewById<View>(R.id.etName)
            errorView.element = container.findViewById<View>(R.id.tvError)
            val positiveButton = container.findViewById<View>(R.id.btnPositive)

            val editText = nameField.element as EditText
            editText.run {
                isFocusable = true
                // An existing user name is prefilled; when there is none, only the hint is shown.
                if (view.viewModel.userRepository.currentUser().name.isNullOrEmpty()) setHint(R.string.profile_menu_item_name)
                else {
                    setText(view.viewModel.userRepository.currentUser().name)
                }

                onFocusChangeListener = FocusChangeHandler(view, nameField, 2)
            }

            // Each text change is passed to TextChangeAction together with the error view.
            editText.doAfterTextChanged(TextChangeAction(0, errorView))

            // Submitting gets the field, the error view and the window, so SubmitNameAction can
            // validate the name and close the popup.
            ViewExtensions.setOnSafeClickListener(positiveButton, SubmitNameAction(nameField, errorView, view, window, 6))

            ViewUtils.showPopup(window)
        }
    }
}
