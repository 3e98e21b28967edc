package com.app.tgtg.activities.itemview

import android.os.Bundle
import android.view.View
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemViewBinding
import app.itemview.ItemViewClickListener
import app.itemview.ItemViewHandler
import app.itemview.collectItemViewState
import app.obnedor.injection.ActivityInjector
import app.checkout.LayoutDispatchListener
import app.checkout.adyen.ItemCallback
import payment.CheckoutSheet
import app.ui.ImageLoader
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.CoroutineUtils
import app.ui.donation.GlobalLayoutCallback
import kotlinx.coroutines.launch
import tracking.EventParam
import tracking.TrackingAction

/**
 * One surprise bag's page (extras "item_id", "item" or "deeplink_id"): the bag, its store, how to
 * collect it, the nearby bags, and the button that leads to checkout.
 */
class ItemViewActivity : ActivityInjector(9), ItemCallback {

    /** Injected (ActivityInjector index 9): the nearby list's impression helper. */
    lateinit var imageLoader: ImageLoader

    val impressionHelper: ImageLoader get() = imageLoader

    @get:JvmName("getItemViewModelProperty")
    val viewModel: ItemViewViewModel by viewModels()

    fun viewModel(): ItemViewViewModel = viewModel

    fun getViewModel(): ItemViewViewModel = viewModel

    fun itemViewModel(): ItemViewViewModel = viewModel

    lateinit var binding: ItemViewBinding

    /** The window insets the top buttons and the bottom bar keep clear of. */
    val mainState get() = stateFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemViewBinding.inflate(layoutInflater)
        setContentView(binding.rootMotionLayout)
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(10, this))
        lifecycleScope.launch { collectItemViewState(this@ItemViewActivity) }

        binding.backButton.setOnClickListener(ItemViewClickListener(this, 2))
        binding.closeButton.setOnClickListener(ItemViewClickListener(this, 1))
        binding.favoriteIcon.setOnClickListener(ItemViewClickListener(this, 3))
        binding.shareIcon.setOnClickListener(ItemViewClickListener(this, 4))

        viewModel.item.observe(this) {
            ItemViewHandler(this, 1).invoke(it)
            bindPriceAndPickup(it)
            // Once the bag is known, the next layout pass raises the header and the bottom bar
            // with its reserve button (LayoutDispatchListener 1, then TaskRunnable 5).
            if (!buyButtonShown) {
                buyButtonShown = true
                binding.rootMotionLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutDispatchListener(binding.rootMotionLayout, binding, this, 1)
                )
                binding.rootMotionLayout.requestLayout()
            }
        }
        viewModel.isLoading.observe(this) { ItemViewHandler(this, 3).onLoadingChanged(it) }
        viewModel._error.observe(this) { ItemViewHandler(this, 5).onLoadingChanged(it) }

        // The content is shown once the first layout pass gives the header its height.
        showContent(false)
        binding.rootMotionLayout.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutCallback(1, binding.rootMotionLayout, this)
        )
        viewModel.fetchItem()
    }

    private var buyButtonShown = false

    /** The bottom bar's price and the pickup day and hours of [item]. */
    private fun bindPriceAndPickup(item: Item?) {
        if (item == null) return
        binding.priceText.text = CoroutineUtils.formatPrice(item.information.displayPrice)
        val interval = item.pickupInterval
        if (interval.intervalStart == null || interval.intervalEnd == null) return
        binding.pickupDateText.text = when {
            TimeUtil.isToday(interval.intervalStart) -> getString(R.string.generic_collection_time_label_today)
            TimeUtil.isTomorrow(interval.intervalStart) -> getString(R.string.generic_collection_time_label_tomorrow)
            else -> TimeUtil.timestampToCompleteHoursMinutes(this, interval.intervalStart)
        }
        binding.pickupTimeText.text = TimeUtil.formatIntervalRange(this, interval)
    }

    /** Shows the page's content, or keeps it hidden behind the loading view until laid out. */
    fun showContent(show: Boolean) {
        binding.mainLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /** The bottom bar with the reserve button goes away (a sold-out or closed bag). */
    fun hideBottomBar() {
        binding.bottomBarLayout.visibility = View.GONE
    }

    /** Shows or hides the dynamic price explanation under the price. */
    fun showDynamicPricing(show: Boolean) {
        binding.extraModuleView.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The dynamic price explanation opens under the price: on a tap of the price's icon
     * ([fromIcon]), or by itself the first time a user sees a dynamic price.
     */
    fun showDynamicPricingPopup(fromIcon: Boolean) {
        showDynamicPricing(true)
    }

    /** Leaves the page the way the back button does. */
    fun closeView() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The payment sheet gave the order up (cancelled when [cancelled]): the page shows the bag as
     * it is now and the checkout opens again, telling that the order was cancelled.
     */
    override fun onItemChanged(item: Item, source: String?, cancelled: Boolean) {
        viewModel._item.value = item
        CheckoutSheet.forCheckout(item, source, RETURN_URL, cancelled).show(supportFragmentManager, "CHECKOUT")
    }

    /** No app of the chosen payment provider is installed: the checkout opens again. */
    override fun onItemSelected(item: Item, source: String?) {
        viewModel._item.value = item
        CheckoutSheet.forDeletedItem(item, source, RETURN_URL).show(supportFragmentManager, "CHECKOUT")
    }

    /** The shopper left the payment provider's flow: the checkout opens again. */
    override fun onItemOpened(item: Item, source: String?) {
        viewModel._item.value = item
        CheckoutSheet.forViewedItem(item, source, RETURN_URL).show(supportFragmentManager, "CHECKOUT")
    }

    /** The allergen information of the description was opened from [source]. */
    fun onAllergensClicked(source: String) {
        viewModel.trackEvent(
            TrackingAction.ACTION_ALLERGENS_CLICKED,
            mapOf(EventParam.ITEM_ID to viewModel.vmItemId, EventParam.SOURCE to source)
        )
    }

    companion object {
        /** Where a payment that leaves the app comes back to (the checkout's return_url). */
        const val RETURN_URL = "adyencheckout://com.app.tgtg.itemview"
    }
}
