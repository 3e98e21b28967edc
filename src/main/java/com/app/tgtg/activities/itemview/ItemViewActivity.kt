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
import app.ui.ImageLoader
import app.ui.donation.GlobalLayoutCallback
import kotlinx.coroutines.launch
import tracking.EventParam
import tracking.TrackingAction

/**
 * One surprise bag's page (extras "item_id", "item" or "deeplink_id"): the bag, its store, how to
 * collect it, the nearby bags, and the button that leads to checkout.
 */
class ItemViewActivity : ActivityInjector(9) {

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

        viewModel.item.observe(this) { ItemViewHandler(this, 1).invoke(it) }
        viewModel.isLoading.observe(this) { ItemViewHandler(this, 3).onLoadingChanged(it) }
        viewModel._error.observe(this) { ItemViewHandler(this, 5).onLoadingChanged(it) }

        // The content is shown once the first layout pass gives the header its height.
        showContent(false)
        binding.rootMotionLayout.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutCallback(1, binding.rootMotionLayout, this)
        )
        viewModel.fetchItem()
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

    /** The allergen information of the description was opened from [source]. */
    fun onAllergensClicked(source: String) {
        viewModel.trackEvent(
            TrackingAction.ACTION_ALLERGENS_CLICKED,
            mapOf(EventParam.ITEM_ID to viewModel.vmItemId, EventParam.SOURCE to source)
        )
    }
}
