/*
 * Shows the detail page of one manufacturer item. It observes ItemViewViewModel's item, loading
 * and error values and hands each one to ItemDetailsCallback with mode 0, 1 or 2. The FAQ rows it
 * builds are held in itemViews in the item's order. As rows scroll into view, loadPendingItems
 * checks each with isItemVisible and records it once in seenItems, and trackFaqEvents reports the
 * FAQ lists before the back press finishes the screen. Payment results, actions and redirect
 * intents go to the fragment tagged "EmbeddedPaymentFragment", and item callbacks open a
 * CheckoutSheet.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import app.checkout.adyen.ItemCallback
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.obnedor.injection.ActivityInjector
import app.common.ClickCallback
import app.common.PaymentProviderCallback
import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.SatispayPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.gms.internal.measurement.ViewExtensions
import androidx.core.content.ContextCompat
import app.databinding.FaqItemBindingBase
import app.databinding.HomeScreenBinding
import app.manufacturer.details.FaqScrollListener
import app.manufacturer.details.ItemDetailsCallback
import app.manufacturer.details.collectState
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.launch
import payment.CheckoutSheet
import payment.EmbeddedPaymentFragment
import app.checkout.AdyenPaymentPresenter
import androidx.core.content.res.ResourcesCompat
import app.consent.state.AppSettings
import app.consent.state.StartedPayment
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem
import app.ui.TimeUtil.pickupIntervalLabel
import tracking.EventParam
import tracking.TrackingAction
import util.dpToPx
import util.itemNameLabel
import util.soldOutText

/**
 * Implements the click, payment-provider, item and Venmo callbacks, so the sheets and fragments it
 * shows can report back through the overrides further down.
 */
class ManufacturerItemDetailsActivity : ActivityInjector(18), ClickCallback, PaymentProviderCallback, ItemCallback,
    VenmoListener {

    /**
     * Set in onCreate before any observer or listener is registered; isItemVisible and every view
     * method below read it, so none of them may run before onCreate.
     */
    lateinit var binding: HomeScreenBinding
    val viewModel by viewModels<ItemViewViewModel>()

    /**
     * One binding per FAQ row, at the same index as the item's FAQ list. isItemVisible,
     * collapseFaqItem and setupFaqItem index into it directly, so an index must be below its size.
     * The item observer empties it before every rebind.
     */
    private val itemViews = ArrayList<FaqItemBindingBase>()
    /**
     * Read only by trackFaqEvents here; its event is sent only when the list is non-empty.
     */
    private val unfoldedItems = ArrayList<Item>()
    /**
     * FAQ entries reported as seen. loadPendingItems adds each index at most once, guarded by
     * loadedIndices.
     */
    private val seenItems = ArrayList<ItemDetailsFaqItem>()
    /**
     * Like unfoldedItems, read only by trackFaqEvents, which skips the click event when this is
     * empty.
     */
    private val clickedItems = ArrayList<Item>()
    /** Event ids of the FAQ links the user opened, each once. */
    val clickedFaqEventIds = ArrayList<String>()

    /**
     * Stays at UNSET_INDEX in this class, so loadPendingItems always scans from index 0.
     */
    private var currentIndex = UNSET_INDEX
    /**
     * Indices already added to seenItems. Repeated scroll callbacks skip these, so an entry is
     * never reported twice.
     */
    private val loadedIndices = ArrayList<Int>()

    /** Every FAQ entry was seen (FaqScrollListener and ManufacturerMotionListener stop asking). */
    @JvmField var faqsLoaded: Boolean = false
    /**
     * Alias of faqsLoaded. loadPendingItems sets it to true when there are no FAQ rows to scan.
     */
    var allLoaded: Boolean
        get() = faqsLoaded
        set(value) { faqsLoaded = value }

    /**
     * Backing field of postCollapseListener; the getter throws if it is read before anything is
     * assigned.
     */
    private var sheetState: FaqScrollListener? = null

    /**
     * A quarter of the _24sdp dimension in pixels (for example 48 px gives 12). It is lazy so the
     * resources are read on first use, after the activity has a context.
     */
    private val scrollOffset by lazy {
        val resources = this.resources
        val id = com.app.tgtg.R.dimen._24sdp
        val sdp = resources.getDimensionPixelSize(id)
        sdp / 4
    }

    /**
     * Enabled from the start. Both the system back gesture and the back button go through it, so
     * the FAQ events are always tracked before finish().
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            trackFaqEvents()
            finish()
        }
    }

    companion object {
        private const val UNSET_INDEX = -1

        // Extra pixels per item index added to the visibility threshold
        private const val ITEM_VISIBILITY_OFFSET = 6

        /**
         * Decides whether FAQ row index has scrolled far enough into the scroll view's visible
         * area. index must be a valid position in itemViews.
         */
        fun isItemVisible(activity: ManufacturerItemDetailsActivity, index: Int): Boolean {
            val visibleRect = Rect()
            activity.binding.scrollView.getLocalVisibleRect(visibleRect)

            val views = activity.itemViews
            val currentView = views[index]
            val bottomBorder = currentView.root

            // Sums the offsets of the title and its parents up to the scroll view, at most 10 levels
            val viewPositionY = run {
                var yPosition = 0f
                // Each view's y is relative to its parent. Adding the title's y and its ancestors'
                // y until the NestedScrollView is reached gives the title's offset inside the
                // scroll content.
                var currentParent = currentView.titleText as View
                var depth = 0

                while (depth < 10 && currentParent !is NestedScrollView) {
                    yPosition += currentParent.y

                    currentParent = currentParent.parent as View
                    depth++
                }

                yPosition
            }

            val bottomBorderYPosition = viewPositionY + bottomBorder.height

            // The row height is added and then 80% of it taken away. The threshold therefore sits
            // 20% of the row's height below the title's offset.
            val bottomPosition = bottomBorderYPosition - currentView.root.height * 0.8

            // Worked example: title offset 1000, row height 200, scrollOffset 12, index 2 gives
            // 1000 + 200 − 160 + 12 + 2 × 6 = 1064. The row counts as visible once the visible
            // rectangle's bottom is below 1064 px in the content. Later rows need a few more
            // pixels.
            return visibleRect.bottom > bottomPosition + activity.scrollOffset + index * ITEM_VISIBILITY_OFFSET
        }
    }

    /** The item screen's view model under the name the NPS row's listener asks for. */
    fun itemViewModel() = viewModel

    /** The same view model under the name the layout listeners call, as on the item page. */
    fun viewModel(): ItemViewViewModel = viewModel

    /**
     * Builds one screen-reader string: item name, sold-out text, pickup interval, sale price and
     * regular value, each followed by "... ". The two prices are formatted with
     * CoroutineUtils.formatPrice and placed into string resources. With no item loaded it returns
     * a single space.
     */
    fun buildVoiceOverText(): String {
        val item = viewModel.item.value ?: return " "
        val builder = StringBuilder().append(itemNameLabel(this, item)).append("... ")
            .append(soldOutText(this, item, true)).append("... ")
            .append(pickupIntervalLabel(this, item.pickupInterval, item.itemState, false)).append("... ")
        val salePrice = String.format(getString(R.string.voice_over_sale_price), CoroutineUtils.formatPrice(item.information.displayPrice))
        builder.append(salePrice).append("... ")
        val regularValue = String.format(getString(R.string.voice_over_regular_value), CoroutineUtils.formatPrice(item.information.displayValue))
        return builder.append(regularValue).append("... ").toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hardware acceleration is set for the window only on API levels above N_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) this.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        binding = HomeScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Read once here; it decides below whether a stored payment is shown again.
        val resumePaymentFlow = intent.getBooleanExtra("resumePaymentFlow", false)

        // Two observers on the same LiveData: this one binds the surprise level only for a
        // non-null item, and the next one rebuilds the rest of the page for every value, null
        // included.
        viewModel.item.observe(this) { item ->
            if (item != null) bindSurpriseLevel(item)
        }
        // The page's texts, status, FAQ and buy button, the loading overlay and a failed load.
        viewModel.item.observe(this) {
            // The FAQ loop adds its rows to an empty list and container: a later bind (the stock
            // refresh) first takes away the rows of the one before.
            itemViews.clear()
            binding.headerInclude.faqContainer.removeAllViews()
            binding.footerInclude.faqContainer.removeAllViews()
            ItemDetailsCallback(this, 0).invoke(it)
        }
        // Modes 1 and 2 pass the loading flag and the error flag to the same callback that built
        // the page with mode 0.
        viewModel.isLoading.observe(this) { ItemDetailsCallback(this, 1).invoke(it) }
        viewModel._error.observe(this) { ItemDetailsCallback(this, 2).invoke(it) }
        // A null loading value counts as not loading, so the retry button stays enabled.
        viewModel.isLoading.observe(this) { isLoading ->
            binding.retryButton.isEnabled = isLoading != true
        }

        // The retry button shows only when the error value is exactly true; false or null hides
        // it.
        viewModel._error.observe(this) { error ->
            binding.retryButton.visibility = if (error == true) View.VISIBLE else View.GONE
        }

        // Calls the callback directly, so a tap on the back button takes the same
        // track-then-finish path as the system back.
        binding.backButton.setOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }
        binding.menuButton.setOnClickListener {
            binding.tooltipView.visibility = View.VISIBLE
        }

        // Retry repeats the same fetch started in onCreate; the observers above update the page
        // with its result.
        binding.retryButton.setOnClickListener {
            viewModel.fetchItem()
        }

        viewModel.fetchItem()

        // Only on a fresh start: after recreation the FragmentManager restores a shown dialog
        // fragment itself, so this check keeps a second payment dialog from being added.
        if (resumePaymentFlow && savedInstanceState == null) {
            val resumePaymentData = AppSettings.resumePaymentData
            // Rebuilds the payment dialog from the stored payment and the item_id in the
            // saved-state handle, under the tag the payment callbacks below look up.
            AdyenPaymentPresenter.newInstance(
                resumePaymentData.selectedPaymentMethods,
                resumePaymentData.returnUrl,
                resumePaymentData.isDonation,
                resumePaymentData.itemId,
                resumePaymentData.hasBeenRedirected,
                viewModel.savedStateHandle.get<String>("item_id")
            ).show(supportFragmentManager, "EmbeddedPaymentFragment")
        }

        // The toolbar and the page keep clear of the system bars (ManufacturerStateCollector).
        lifecycleScope.launch { collectState() }

        // Transparent status bar with dark icons
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Semi-transparent white status bar. The next line switches its icons to dark so they stay
        // readable on it.
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.color_transparent_white_70, null)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the stored payment with a new StartedPayment, so a later launch with
        // resumePaymentFlow reads that new value.
        AppSettings.resumePaymentData = StartedPayment()

        backPressedCallback.remove()
    }

    /**
     * Scans the FAQ entries from currentIndex + 1. An index not yet recorded is added to
     * loadedIndices and seenItems only if it has a row and isItemVisible is true. Entries that are
     * still off screen are checked again on the next call. With three rows and currentIndex −1,
     * indices 0 to 2 are checked. With no rows, −1 < −1 fails and allLoaded becomes true.
     */
    fun loadPendingItems(items: List<ItemDetailsFaqItem>?) {
        // Checks every FAQ item after the last one marked as seen
        if (currentIndex < itemViews.size - 1) {
            for (index in currentIndex + 1 until items!!.size) {
                if (!loadedIndices.contains(index) && index < items.size) {
                    lifecycleScope.launch {
                        if (index < itemViews.size && isItemVisible(this@ManufacturerItemDetailsActivity, index)) {
                            loadedIndices.add(index)
                            seenItems.add(items[index])
                        }
                    }
                }
            }
        } else {
            allLoaded = true
        }
    }

    /** Once the page is laid out, the FAQ entries already on screen are reported as seen. */
    fun showFaqList(faqs: List<ItemDetailsFaqItem>?) = loadPendingItems(faqs)

    /**
     * Puts a row back in its folded look. The title switches to Body1_Black, and the header
     * padding becomes 16 dp top and bottom: 0 dp at the sides in the modular layout, 16 dp
     * otherwise. The answer and divider are hidden and the chevron points down.
     */
    fun collapseFaqItem(index: Int) {
        val faqItem = itemViews[index]
        faqItem.titleText.setTextAppearance(this, R.style.Body1_Black)
        val header = faqItem.headerContainer
        if (viewModel.isModularLayoutEnabled()) {
            header.setPadding(dpToPx(0), dpToPx(16), dpToPx(0), dpToPx(16))
        } else {
            header.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
        }
        faqItem.answerView.visibility = View.GONE
        faqItem.bottomDivider.visibility = View.GONE
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.system_icon_chevron_down_primary_30, null)
        faqItem.chevron.setImageDrawable(drawable)
    }

    /**
     * Sends up to three events: FAQ entries seen, unfolded and link-clicked. Each event is sent
     * only when its list is non-empty. All three carry the item id, and only the first two carry
     * the store id. Missing item data gives null values.
     */
    fun trackFaqEvents() {
        if (ViewExtensions.isNotNullOrEmpty(seenItems)) {
            viewModel.trackEvent(
                TrackingAction.TEMP_ACTION_SEE_ITEM_FAQ,
                mapOf(
                    EventParam.SEEN to seenItems,
                    EventParam.ITEM_ID to viewModel.item.value?.information?.itemId,
                    EventParam.STORE_ID to viewModel.item.value?.store?.store_id
                )
            )
        }
        if (ViewExtensions.isNotNullOrEmpty(unfoldedItems)) {
            viewModel.trackEvent(
                TrackingAction.TEMP_ACTION_UNFOLD_ITEM_FAQ,
                mapOf(
                    EventParam.UNFOLDED to unfoldedItems,
                    EventParam.ITEM_ID to viewModel.item.value?.information?.itemId,
                    EventParam.STORE_ID to viewModel.item.value?.store?.store_id
                )
            )
        }
        if (ViewExtensions.isNotNullOrEmpty(clickedItems)) {
            viewModel.trackEvent(
                TrackingAction.TEMP_ACTION_CLICK_FAQ_LINK,
                mapOf(
                    EventParam.CLICKED to clickedItems,
                    EventParam.ITEM_ID to viewModel.item.value?.information?.itemId
                )
            )
        }
    }

    /**
     * Level one is always green_30. Level two is green_40 and level three is green_50 when active,
     * otherwise both are neutral_30. The colours go to the V2 group in the modular layout and to
     * the footer's group otherwise, and that group is made visible.
     */
    fun setSurpriseBackgrounds(secondLevelActive: Boolean, thirdLevelActive: Boolean) {
        val leftDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rectangle_rounded_left, null) as GradientDrawable
        leftDrawable.setColor(ContextCompat.getColor(this, R.color.green_30))
        val middleDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rectangle, null) as GradientDrawable
        middleDrawable.setColor(ContextCompat.getColor(this, if (secondLevelActive) R.color.green_40 else R.color.neutral_30))
        val rightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.rectangle_rounded_right, null) as GradientDrawable
        rightDrawable.setColor(ContextCompat.getColor(this, if (thirdLevelActive) R.color.green_50 else R.color.neutral_30))

        if (viewModel.isModularLayoutEnabled()) {
            with(binding.surpriseLevelV2) {
                levelOne.background = leftDrawable
                levelTwo.background = middleDrawable
                levelThree.background = rightDrawable
                levelGroup.visibility = View.VISIBLE
            }
        } else {
            with(binding.footerInclude) {
                levelOne.background = leftDrawable
                levelTwo.background = middleDrawable
                levelThree.background = rightDrawable
                levelGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns without changes when the item has no manufacturer information. Level 1 colours only
     * the first segment, 2 the first two and 3 all three; any other level hides the footer's level
     * group. The info button opens the tooltip only outside the modular layout.
     */
    fun bindSurpriseLevel(item: Item) {
        val manufacturerInformation = item.information.manufacturerInformation ?: return
        val itemSurpriseLevel = manufacturerInformation.itemSurpriseLevel
        if (!viewModel.isModularLayoutEnabled()) {
            binding.footerInclude.infoButton.setOnClickListener {
                binding.tooltipView.visibility = View.VISIBLE
            }
        }
        when (itemSurpriseLevel) {
            1 -> setSurpriseBackgrounds(false, false)
            2 -> setSurpriseBackgrounds(true, false)
            3 -> setSurpriseBackgrounds(true, true)
            else -> binding.footerInclude.levelGroup.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1245 is handled. Its result goes to the payment fragment if one is
        // attached; other codes are left to the superclass.
        when (requestCode) {
            1245 -> {
                val paymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? EmbeddedPaymentFragment
                paymentFragment?.onPaymentResult(resultCode, data)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent with item_id opens another item: this screen finishes and a new one starts
        // with the intent, sliding in from the right. Any other intent is passed to the payment
        // fragment's redirect component.
        if (intent?.hasExtra("item_id") == true) {
            // Another item was opened, restart the screen with the new intent
            finish()
            startActivity(intent)

            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        } else if (intent != null) {
            val paymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? EmbeddedPaymentFragment
            paymentFragment?.redirectComponent?.handleIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        // The item view is tracked on each resume only while the view model's flag allows it.
        if (viewModel.shouldTrackOnResume)
            viewModel.trackItemViewed()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The surprise-level tooltip is hidden whenever the window is detached.
        binding.tooltipView.visibility = View.GONE
    }

    /**
     * Each of the three item callbacks opens a CheckoutSheet under the "CHECKOUT" tag with the
     * same return scheme. This one uses forCheckout and passes the flag on; the next two use
     * forDeletedItem and forViewedItem.
     */
    override fun onItemChanged(item: Item, source: String?, flag: Boolean) {
        val sheet = CheckoutSheet.forCheckout(item, source, "adyencheckout://com.app.tgtg.manufacture", flag)
        sheet.show(supportFragmentManager, "CHECKOUT")
    }

    override fun onItemSelected(item: Item, source: String?) {
        val sheet = CheckoutSheet.forDeletedItem(item, source, "adyencheckout://com.app.tgtg.manufacture")
        sheet.show(supportFragmentManager, "CHECKOUT")
    }

    override fun onItemOpened(item: Item, source: String?) {
        val sheet = CheckoutSheet.forViewedItem(item, source, "adyencheckout://com.app.tgtg.manufacture")
        sheet.show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Venmo results reach the payment fragment only if it is attached; otherwise the result is
     * dropped.
     */
    override fun onVenmoFailure(error: Exception) {
        val embeddedPaymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?
        embeddedPaymentFragment?.deliverResult(exception = error)
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        val embeddedPaymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?
        embeddedPaymentFragment?.deliverResult(venmoAccountNonce)
    }

    override fun onPaymentAction(
        paymentProvider: PaymentProvider, action: Action?, payload: SatispayPayload?
    ) {
        // Payment actions, including Satispay payloads, go to the payment fragment; without one
        // they are ignored.
        val embeddedPaymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? EmbeddedPaymentFragment
        embeddedPaymentFragment?.handleAction(paymentProvider, action, payload)
    }

    override fun onClick() {
        val embeddedPaymentFragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as? EmbeddedPaymentFragment
        // Dismisses the payment dialog only when it exists and is added, so a click with no open
        // dialog does nothing.
        if (embeddedPaymentFragment != null && embeddedPaymentFragment.isAdded) {
            embeddedPaymentFragment.dismiss()
        }
    }

    /** The window insets the page lays itself out by (BaseActivity's). */
    val mainStateFlow get() = insetsFlow

    /** The FAQ rows on the page, in the item's order (ItemDetailsCallback adds one a question). */
    val faqItemBindings: ArrayList<FaqItemBindingBase> get() = itemViews

    /** Shows the entries of the FAQ already on screen as seen (the motion layout's progress). */
    fun showFaqs(faqs: List<ItemDetailsFaqItem>?) = showFaqList(faqs)

    /** The scroll listener that reports the FAQ entries as they come into view. */
    var postCollapseListener: FaqScrollListener
        get() = sheetState!!
        set(value) { sheetState = value }

    /** The details button's description for screen readers: the page read out. */
    fun contentDescriptionText(): String = buildVoiceOverText()

    /** The surprise-level details of the parcel. */
    fun showDetails(item: Item) = bindSurpriseLevel(item)

    /** A new FAQ row gets its answer and starts folded. */
    fun setupFaqItem(position: Int) {
        // Returns without change when the loaded item has no FAQ at this position. The row at
        // position must already be in itemViews.
        val faq = viewModel.item.value?.information?.manufacturerInformation?.faqList?.getOrNull(position) ?: return
        itemViews[position].faqAnswerTvMnu.text = faq.answer
        // Marks the entry folded before the row is drawn folded, so the entry's flag matches the
        // row's look.
        faq.isCollapsed = true
        collapseFaqItem(position)
    }

    /** The checkout sheet opens over the page: an open surprise-level tooltip closes first. */
    fun prepareCheckout() {
        binding.tooltipView.visibility = View.GONE
    }
}
