package app.manufacturer.details

import android.view.View
import android.widget.Toast
import actions.FaqQuestionClickListener
import app.checkout.LayoutDispatchListener
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.customview.ExpandableTextView
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.payment.Price
import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.gms.internal.measurement.ViewExtensions
import databinding.FaqItemBinding
import androidx.appcompat.content.res.AppCompatResources
import app.ui.FeatureFlag
import androidx.core.content.ContextCompat
import resources.DrawableResources
import tracking.EventParam
import tracking.TrackingAction
import app.ui.donation.GlobalLayoutCallback
import app.util.ViewUtils

/**
 * One callback class serves several observers; index selects which value type the argument
 * carries: 0 an Item, 1 the loading flag, 2 and any other index the error flag.
 */
class ItemDetailsCallback(private val activity: ManufacturerItemDetailsActivity, private val index: Int) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (this.index) {
            0 -> return this.handleItem(param as Item?)
            1 -> return this.handleLoading(param as Boolean?)
            2 -> return this.handleError(param as Boolean?)
            else -> return this.handleError(param as Boolean?)
        }
    }

    private fun handleItem(item: Item?) {
        // A null item means nothing has loaded yet, so the screen is left untouched.
        val item = item ?: return
        val binding = this.activity.binding
        binding.tagLayout.setVisibility(View.VISIBLE)
        if (this.activity.viewModel.isModularLayoutEnabled()) {
            binding.headerInclude.faqTitleText.setText(this.activity.getResources().getString(R.string.mnu_item_details_faq_title))
            // The pickup country code is asserted non-null here; a missing code throws instead of
            // falling back to no icon.
            val code = item.getStore().getStoreLocation().getAddress().getPickupCountry().getIsoCode()!!
            val icon = if (code == "BE") {
                DrawableResources.getDrawable(this.activity, R.drawable.see_smell_taste_be)
            } else if (code == "DK") {
                DrawableResources.getDrawable(this.activity, R.drawable.see_smell_taste_dk)
            } else if (code == "FR") {
                DrawableResources.getDrawable(this.activity, R.drawable.see_smell_taste_fr)
            } else if (code == "IT") {
                DrawableResources.getDrawable(this.activity, R.drawable.see_smell_taste_it)
            } else if (code == "NL") {
                DrawableResources.getDrawable(this.activity, R.drawable.see_smell_taste_nl)
            } else {
                // Countries outside BE, DK, FR, IT and NL get no icon, and the header keeps
                // whatever image it already shows.
                null
            }
            if (icon != null) {
                binding.headerInclude.iconImage.setImageDrawable(icon)
            }
        } else {
            binding.footerInclude.faqTitleText.setText(this.activity.getResources().getString(R.string.mnu_item_details_faq_title))
            val packageIcon = DrawableResources.getDrawable(this.activity, R.drawable.system_icon_package)
            if (packageIcon != null) {
                // The package icon is tinted only when the drawable resolved; a null drawable is
                // still passed on and clears the image view.
                packageIcon.setTint(ContextCompat.getColor(this.activity, R.color.neutral_60))
            }
            binding.footerInclude.iconImage.setImageDrawable(packageIcon)
        }
        binding.statusText.setBackground(DrawableResources.getDrawable(this.activity, R.drawable.item_view_status_yellow_l_margin))
        val motionLayout = binding.motionLayoutMnu
        // The layout listener is registered on every item emission, so repeated item updates add
        // further listeners to the same observer.
        motionLayout.getViewTreeObserver().addOnGlobalLayoutListener(LayoutDispatchListener(motionLayout, this.activity, item, 7))
        motionLayout.setTransitionListener(ManufacturerMotionListener(this.activity, item))
        // The scroll listener is stored on the activity before registration so the activity holds
        // a reference to the exact instance that was added.
        this.activity.postCollapseListener = FaqScrollListener(this.activity, item)
        val viewTreeObserver = motionLayout.getViewTreeObserver()
        viewTreeObserver.addOnScrollChangedListener(this.activity.postCollapseListener)
        val available = ViewUtils.isItemAvailable(item)
        val image = binding.coverImageMnu
        if (available) {
            ViewUtils.bindItemState(this.activity, item, true)
            this.activity.viewModel.itemAvailable = true
            image.setAlpha(1.0f)
            this.activity.viewModel.trackEvent(
                TrackingAction.CORE_AVAILABLE_PRODUCT_PRESENTED,
                mapOf(EventParam.ITEM_TYPE to item.itemTypeForTrackingValue())
            )
        } else {
            // The status text is built from the view model's current item, not the item passed in;
            // it must already be set when an unavailable item arrives or the assertion throws.
            val buttonText = ViewUtils.getStockText(this.activity, this.activity.viewModel.itemLiveData.value!!, true)
            val button = binding.reserveButtonMnu
            button.setText(buttonText)
            button.setEnabled(false)
            // Clearing the listener together with disabling the button keeps an unavailable item
            // from being reserved through a stale handler.
            button.setOnClickListener(null)
            val bottomNav = binding.bottomNavMnu
            bottomNav.getViewTreeObserver().addOnGlobalLayoutListener(GlobalLayoutCallback(3, bottomNav, binding))
            binding.bottomNavShadowMnu.setVisibility(View.VISIBLE)
            binding.bottomNavLayoutMnu.setVisibility(View.VISIBLE)
            // An unavailable item's cover is dimmed to 40% opacity, while an available one is
            // reset to full opacity.
            image.setAlpha(0.4f)
        }
        val recentItemIds = item.getInformation().getCoverPicture().getCurrentUrl()
        ViewUtils.loadCoverImage(recentItemIds, image)
        val subtitle = ViewUtils.getSubtitle(this.activity, item)
        binding.subtitleText.setText(subtitle)
        // Visibility is given as raw values: 0 is VISIBLE and 8 is GONE, so exactly one of header
        // and footer is shown.
        binding.headerInclude.getRoot().setVisibility(if (this.activity.viewModel.isModularLayoutEnabled()) 0 else 8)
        binding.footerInclude.getRoot().setVisibility(if (!this.activity.viewModel.isModularLayoutEnabled()) 0 else 8)
        val state = item.getItemState()
        val statusText = binding.statusText
        val root = binding.getRoot()
        // Only items that are neither inactive today nor sold out get the yellow status with the
        // sold-today count; the rest get a gray status.
        if (state !== ItemState.INACTIVE_TODAY && item.getItemState() !== ItemState.INACTIVE_TODAY && item.getItemState() !== ItemState.SOLD_OUT) {
            statusText.setBackground(AppCompatResources.getDrawable(root.getContext(), R.drawable.item_view_status_yellow_l_margin))
            val manufacturer = item.getInformation().getManufacturerInformation()
            // Without a sold-today count the whole content frame is hidden, not just the status
            // text.
            if (manufacturer?.getItemsSoldToday() != null) {
                val soldToday = item.getInformation().getManufacturerInformation().getItemsSoldToday()
                if (soldToday != null) {
                    val soldTodayText = root.getContext().getString(R.string.mnu_test_label_sold_today, ViewUtils.formatCount(soldToday.toInt()))
                    // The already formatted string is passed to String.format again, so a literal
                    // percent sign in the translation would be read as a format specifier.
                    statusText.setText(String.format(soldTodayText))
                }
            } else {
                binding.contentFrame.setVisibility(View.GONE)
            }
        } else {
            statusText.setBackground(AppCompatResources.getDrawable(root.getContext(), R.drawable.item_view_status_gray))
            statusText.setText(ViewUtils.getStockText(root.getContext(), item, false))
        }
        val dietContainer = binding.dietContainerMnu
        // The diet badge shows only in the modular layout and only when the item lists at least
        // one diet category.
        if (this.activity.viewModel.isModularLayoutEnabled() && !item.getInformation().getDietCategories().isEmpty()) {
            val dietBackground = AppCompatResources.getDrawable(root.getContext(), R.drawable.item_view_status_yellow_l_margin)
            dietBackground?.mutate()?.setTint(ContextCompat.getColor(this.activity, R.color.green_10))
            binding.emptyStateLayout.setBackground(dietBackground)
            // Vegan is checked first, so an item tagged both vegan and vegetarian shows the vegan
            // label.
            if (item.getInformation().getDietCategories().contains(ItemInformation.DietCategory.VEGAN.toString())) {
                binding.emptyStateTitle.setText(root.getContext().getString(R.string.generic_preference_vegan))
                binding.helpIcon.setImageDrawable(AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_leaf))
                val sound = AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_leaf)
                binding.infoIcon.setImageDrawable(sound)
            } else if (item.getInformation().getDietCategories().contains(ItemInformation.DietCategory.VEGETARIAN.toString())) {
                binding.emptyStateTitle.setText(root.getContext().getString(R.string.generic_preference_vegetarian))
                binding.helpIcon.setImageDrawable(AppCompatResources.getDrawable(root.getContext(), R.drawable.ic_leaf))
            } else {
                // Diet categories other than vegan or vegetarian hide the container even though
                // its background was already set.
                dietContainer.setVisibility(View.GONE)
            }
        } else {
            dietContainer.setVisibility(View.GONE)
        }
        if (this.activity.viewModel.isModularLayoutEnabled()) {
            // When manufacturer information is missing, the safe call yields null and the text
            // shows "null".
            binding.headerInclude.productCountText.setText(item.getInformation().getManufacturerInformation()?.getProductCount().toString())
            val content = ViewUtils.getSubtitle(this.activity, item)
            binding.headerInclude.subtitleText.setText(content)
            binding.headerInclude.detailsButton.setContentDescription(this.activity.contentDescriptionText())
        } else {
            binding.footerInclude.pickupText.setText(ViewUtils.getSubtitle(this.activity, item))
            binding.footerInclude.detailsButton.setContentDescription(this.activity.contentDescriptionText())
            val content = this.activity.getResources().getString(R.string.mnu_parcel_item_count)
            binding.footerInclude.itemCountText.setText(String.format(content, item.getInformation().getManufacturerInformation()?.getProductCount()))
        }
        val priceText = if (this.activity.viewModel.isModularLayoutEnabled()) binding.headerInclude.priceText else binding.footerInclude.priceText
        // Both the price and the old price are formatted by the same call with argument 1.
        priceText.setText(CoroutineUtils.formatPrice(item.getInformation().getDisplayPrice()))
        val priceColor = if (ViewUtils.isItemAvailable(item)) R.color.neutral_80 else R.color.neutral_60
        priceText.setTextColor(ContextCompat.getColor(this.activity, priceColor))
        if (this.activity.viewModel.isModularLayoutEnabled()) {
            if (item.getInformation().getDisplayValue() != null) {
                val value = item.getInformation().getDisplayValue() as Price
                // A zero value is treated as having no original price, and the old price is
                // hidden.
                if (value.getMinorUnits() != 0) {
                    binding.headerInclude.oldPriceText.setText(CoroutineUtils.formatPrice(item.getInformation().getDisplayValue()))
                } else {
                    // The header hides the old price with INVISIBLE, keeping its space, while the
                    // footer uses GONE.
                    binding.headerInclude.oldPriceText.setVisibility(View.INVISIBLE)
                }
            } else {
                binding.headerInclude.oldPriceText.setVisibility(View.INVISIBLE)
            }
        } else if (item.getInformation().getDisplayValue() != null) {
            val value = item.getInformation().getDisplayValue() as Price
            if (value.getMinorUnits() != 0) {
                binding.footerInclude.tvOldPriceMnu.setText(CoroutineUtils.formatPrice(item.getInformation().getDisplayValue()))
                // Strike through the original price
                binding.footerInclude.tvOldPriceMnu.setPaintFlags(binding.footerInclude.tvOldPriceMnu.getPaintFlags() or 16)
            } else {
                val oldPrice3 = binding.footerInclude.tvOldPriceMnu
                oldPrice3.setVisibility(View.GONE)
            }
        } else {
            val oldPrice3 = binding.footerInclude.tvOldPriceMnu
            oldPrice3.setVisibility(View.GONE)
        }
        if (this.activity.viewModel.isModularLayoutEnabled()) {
            val deliveryText = binding.headerInclude.deliveryText
            val deliveryFormat = this.activity.getResources().getString(R.string.mnu_item_details_delivery_count)
            deliveryText.setText(String.format(deliveryFormat, item.getInformation().getManufacturerInformation()?.getEstimatedDelivery()))
        } else {
            val deliveryText = binding.footerInclude.deliveryText
            val deliveryFormat = this.activity.getResources().getString(R.string.mnu_estimated_delivery_in_v3)
            deliveryText.setText(String.format(deliveryFormat, item.getInformation().getManufacturerInformation()?.getEstimatedDelivery()))
        }
        val itemDesc: ExpandableTextView = if (this.activity.viewModel.isModularLayoutEnabled()) binding.headerInclude.descriptionText else binding.footerInclude.descriptionText
        val value = item.getInformation().getDescription()
        // A null description becomes an empty string so the expandable view always gets text.
        itemDesc.setOriginalText(if (value != null) value else "")
        val nextContent = ManufacturerDetailsCallback(this.activity, item, itemDesc)
        itemDesc.setExpandActivatedCallback(nextContent)
        val experimentManager = this.activity.viewModel.experimentManager
        val surpriseLevel = experimentManager.getVariant(FeatureFlag.APP_TRK_MNU_SURPRISE_LEVEL)
        // The details section is shown when the experiment variant contains "surprise_level"; the
        // modular layout shows it regardless, so in that layout showDetails can run twice.
        if (surpriseLevel != null && ViewUtils.containsText(surpriseLevel, "surprise_level")) {
            this.activity.showDetails(item)
        } else {
            binding.footerInclude.surpriseLevelText.setVisibility(View.GONE)
        }
        if (this.activity.viewModel.isModularLayoutEnabled()) {
            this.activity.showDetails(item)
        }
        val list = item.getInformation().getManufacturerInformation()?.getFaqList()
        if (list != null && !list.isEmpty()) {
            val faqList = item.getInformation().getManufacturerInformation()?.getFaqList()
            if (faqList != null) {
                // Each FAQ binding is appended to the activity's shared list and then read back by
                // position, so the list must be empty before this loop or the positions point at
                // older bindings.
                faqList.forEachIndexed { position, faq ->
                    val list5 = this.activity.faqItemBindings
                    list5.add(FaqItemBinding.inflate(this.activity.getLayoutInflater()))
                    // The last index falls back to false when the list is null, and the Int check
                    // below then never matches.
                    val lastIndex: Any = item.getInformation().getManufacturerInformation().getFaqList()?.let { it.size - 1 } ?: false
                    // The last question has no answer separator
                    if (lastIndex is Int && position == lastIndex) {
                        list5[position].answerLayout.setVisibility(View.GONE)
                    }
                    list5[position].questionText.setText(faq.getQuestion())
                    val clickListener = FaqQuestionClickListener(faq, this.activity, position, 4)
                    ViewExtensions.setOnSafeClickListener(list5[position].questionLayout, clickListener)
                    // setupFaqItem reads the binding just added at this position, so it must run
                    // after the add.
                    this.activity.setupFaqItem(position)
                    if (this.activity.viewModel.isModularLayoutEnabled()) {
                        binding.headerInclude.faqContainer.addView(list5[position].getRoot())
                    } else {
                        binding.footerInclude.faqContainer.addView(list5[position].getRoot())
                    }
                }
            }
        } else if (this.activity.viewModel.isModularLayoutEnabled()) {
            binding.headerInclude.faqTitleText.setVisibility(View.GONE)
        } else {
            binding.footerInclude.faqTitleText.setVisibility(View.GONE)
        }
        if (ViewUtils.isItemAvailable(item)) {
            val bottomNav = binding.bottomNavMnu
            // The bottom navigation listener is only attached for available items; unavailable
            // items got their own listener above.
            bottomNav.getViewTreeObserver().addOnGlobalLayoutListener(LayoutDispatchListener(bottomNav, binding, this.activity, 6))
        }
        // The deeplink id comes from the saved state and may be null when the screen was not
        // opened from a link.
        val deeplinkId = this.activity.viewModel.savedStateHandle.get<String>("deeplink_id")
        this.activity.viewModel.trackImpression(item, deeplinkId)
    }

    private fun handleLoading(loading: Boolean?) {
        if (loading == null) return
        val str = if (loading) View.VISIBLE else View.GONE
        this.activity.binding.loadingLayout.setVisibility(str)
    }

    private fun handleError(error: Boolean?) {
        if (error == null) return
        // The toast shows when the flag is false, yet the screen is closed for both true and
        // false.
        if (!error) {
            Toast.makeText(this.activity, this.activity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show()
        }
        if (!this.activity.isFinishing()) {
            // When this is the task's root, closing it would leave no screen behind, so q_2.E is
            // called instead of finish.
            if (this.activity.isTaskRoot()) {
                q_2.E(this.activity, false)
            } else {
                this.activity.finish()
            }
        }
    }
}
