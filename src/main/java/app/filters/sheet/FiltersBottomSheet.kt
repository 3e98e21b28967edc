/*
 * Shows a bottom sheet where the user edits search filters: collection day, a collection-time
 * range slider, food types and dietary preferences. Each edit changes `filtersRepository.latest`
 * in place and then publishes it through one of four flows on the shared `FiltersViewModel`.
 * Observers registered in `onViewCreated` turn each published state back into button highlights or
 * the time label. After day, food-type and diet toggles, and when a slider drag ends,
 * `refreshItemCount` may ask `BrowseViewModel` to reload a result count, which then appears on the
 * confirm button. `binding` is set in `onCreateView` and read with `!!`, so the view-updating
 * methods need the view to exist first.
 */
package app.filters.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.checkout.BaseBottomSheetFragment
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterSelectorButtonView
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.RangeSlider
import app.databinding.FilterViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog as CheckoutBottomSheetDialog
import app.ui.FeatureFlag
import filtering.CollectionDay
import filtering.CollectionTime
import app.feedback.reasons.DietCategory
import filtering.FiltersState
import app.feedback.reasons.ItemCategory
import kotlinx.coroutines.launch
import tracking.EventParam
import tracking.TrackingAction
import util.isNetworkAvailable
import utils.isVariant

class FiltersBottomSheet : BaseBottomSheetFragment(2) {
    /**
     * Scoped to the host activity, so the sheet and the activity share one filter state rather
     * than holding a private copy.
     */
    val filtersViewModel: FiltersViewModel by activityViewModels()

    /**
     * Filled from the "source" argument at the end of `onViewCreated` and read in `onResume` for
     * screen tracking.
     */
    var fromScreen: String? = null

    val browseViewModel: BrowseViewModel by activityViewModels()

    /**
     * Stays null until `onCreateView` runs; every later access uses `!!` and throws if it is still
     * null.
     */
    var binding: FilterViewHolder? = null

    /**
     * Flips one day in or out of the set, e.g. {TODAY} plus a tap on TOMORROW gives {TODAY,
     * TOMORROW}, and a second tap on TODAY then leaves {TOMORROW}.
     */
    fun toggleDay(day: CollectionDay) {
        val viewModel = filtersViewModel
        val selectedFilter = viewModel.filtersRepository.latest.apply {
            if (collectionDays.contains(day)) collectionDays.remove(day) else collectionDays.add(day)
        }
        // Publishing the mutated state is what makes the day observer redraw the buttons; the
        // object is not copied first.
        viewModel.primaryFilterFlow.value.setValue(selectedFilter)
        refreshItemCount()
    }

    /**
     * `priceFilterButton` stands for TODAY and `ratingFilterButton` for TOMORROW; each is
     * highlighted only while its day is in the set.
     */
    fun updateCollectionDayOptions(filters: FiltersState) {
        val viewBinding = binding!!
        val filterTodayButton = viewBinding.priceFilterButton as FilterSelectorButtonView
        val todayFilterSelected = filters.collectionDays.contains(CollectionDay.TODAY)
        filterTodayButton.updateAppearance(todayFilterSelected)

        val filterTomorrow = viewBinding.ratingFilterButton as FilterSelectorButtonView
        val tomorrowFilterSelected = filters.collectionDays.contains(CollectionDay.TOMORROW)
        filterTomorrow.updateAppearance(tomorrowFilterSelected)
    }

    /**
     * Same flip-then-publish pattern as `toggleDay`, but for dietary preferences, published on
     * `quaternaryFilterFlow`.
     */
    fun toggleDietaryPref(pref: DietCategory) {
        val viewModel = filtersViewModel
        viewModel.filtersRepository.latest.apply {
            if (dietaryPrefs.contains(pref)) dietaryPrefs.remove(pref) else dietaryPrefs.add(pref)
        }.also {
            viewModel.quaternaryFilterFlow.value.setValue(it)
        }
        refreshItemCount()
    }

    fun updateDietaryOptions(filters: FiltersState) {
        val viewBinding = binding!!
        // `categoryFilterButton` maps to VEGETARIAN and `searchView` to VEGAN.
        val filterVegBtn = viewBinding.categoryFilterButton as FilterSelectorButtonView
        val vegetarianFilterSelected = filters.dietaryPrefs.contains(DietCategory.VEGETARIAN)
        filterVegBtn.updateAppearance(vegetarianFilterSelected)

        val filterVeganBtn = viewBinding.searchView as FilterSelectorButtonView
        val veganFilterSelected = filters.dietaryPrefs.contains(DietCategory.VEGAN)
        filterVeganBtn.updateAppearance(veganFilterSelected)
    }

    /**
     * Same flip-then-publish pattern for food types, published on `tertiaryFilterFlow`.
     */
    fun toggleFoodType(foodType: ItemCategory) {
        val viewModel = filtersViewModel
        viewModel.filtersRepository.latest.apply {
            if (foodTypes.contains(foodType)) foodTypes.remove(foodType)
            else foodTypes.add(foodType)
        }.also {
            viewModel.tertiaryFilterFlow.value.setValue(it)
        }
        refreshItemCount()
    }

    fun updateFoodTypeOptions(filters: FiltersState) {
        val viewBinding = binding!!
        // The four food-type buttons map in order to MEAL, BAKED_GOODS, GROCERIES and OTHER; each
        // is highlighted only while its category is selected.
        val filterMealBtn = viewBinding.ageText as FilterSelectorButtonView
        val mealFilterSelected = filters.foodTypes.contains(ItemCategory.MEAL)
        filterMealBtn.updateAppearance(mealFilterSelected)

        val filterBakeryItemBtn = viewBinding.footerLayout as FilterSelectorButtonView
        val bakeryItemFilterSelected = filters.foodTypes.contains(ItemCategory.BAKED_GOODS)
        filterBakeryItemBtn.updateAppearance(bakeryItemFilterSelected)

        val filterGroceryItemBtn = viewBinding.pickupText as FilterSelectorButtonView
        val groceryItemFilterSelected = filters.foodTypes.contains(ItemCategory.GROCERIES)
        filterGroceryItemBtn.updateAppearance(groceryItemFilterSelected)

        val filterOtherItemBtn = viewBinding.extraText as FilterSelectorButtonView
        val otherItemFilterSelected = filters.foodTypes.contains(ItemCategory.OTHER)
        filterOtherItemBtn.updateAppearance(otherItemFilterSelected)
    }

    /**
     * Offline, a toast is shown (only while attached to an activity) and no count is requested, so
     * the button keeps its previous text.
     */
    fun refreshItemCount() {
        if (!requireContext().isNetworkAvailable()) {
            if (activity != null) Toast.makeText(
                this.activity,
                R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Item counts are only fetched when the experiment variant enables them
            val variant = browseViewModel.abTestManager.findVariant(FeatureFlag.APP_CM_ITEMSCOUNT)
            // No variant assigned counts as disabled, so no count is loaded.
            val isCountedItems = if (variant != null) {
                variant.isVariant("Enabled_Count")
            } else {
                false
            }
            if (isCountedItems) {
                // Runs in the browse view model's scope, so the load is not cancelled when this
                // sheet is dismissed; the result comes back through the `itemsCount` observer.
                browseViewModel.viewModelScope.launch { browseViewModel.loadItemsCount() }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CheckoutBottomSheetDialog(
            this.requireContext(),
            theme,
        )
        // The state is set on show, because before the dialog is shown the standard sheet
        // container may not be findable.
        dialog.setOnShowListener {
            // Open the sheet fully expanded
            val bottomSheet = dialog.findViewById<View>(com.app.tgtg.R.id.design_bottom_sheet)
            // If the container is missing, the sheet keeps its default state.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // `attachToRoot` is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.filters_bottom_sheet_fragment, container, false)
        binding = FilterViewHolder.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Sends one screen event on every resume, not just the first, and uses an empty string
        // when no source was given.
        filtersViewModel.eventTrackingManager.trackEvent(
            TrackingAction.SCREEN_FILTER,
            mapOf(EventParam.SCREEN to (fromScreen ?: ""))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = filtersViewModel
        // Observers are tied to the fragment's view lifecycle, so they stop with this sheet's view.
        viewModel.primaryFilterFlow.value.observe(
            viewLifecycleOwner
        ) {
            updateCollectionDayOptions(
                it
            )
        }

        // Only the label follows time changes here; the slider is positioned once further down.
        viewModel.secondaryFilterFlow.value.observe(
            viewLifecycleOwner
        ) {
            binding!!.minPriceText.text = formatCollectionTime(
                it.collectionTime
            )
        }

        viewModel.tertiaryFilterFlow.value.observe(
            viewLifecycleOwner
        ) {
            updateFoodTypeOptions(
                it
            )
        }

        viewModel.quaternaryFilterFlow.value.observe(
            viewLifecycleOwner
        ) {
            updateDietaryOptions(
                it
            )
        }

        // Starts with the plain label until a count arrives.
        updateResultsButtonText("")

        // The same variant check as in `refreshItemCount`; without it no observer is added and the
        // button always shows the plain label.
        val variant: String? = browseViewModel.abTestManager.findVariant(FeatureFlag.APP_CM_ITEMSCOUNT)
        val isCountedItems: Boolean = if (variant != null) {
            variant.isVariant("Enabled_Count")
        } else false

        if (isCountedItems) {
            browseViewModel.itemsCount.value.observe(
                viewLifecycleOwner
            ) {
                updateResultsButtonText(it as String)
            }
        }

        // Both close controls only dismiss, since edits are already stored in
        // `filtersRepository.latest` as they happen.
        binding!!.apply {
            logoImage.setOnClickListener { dismiss() }
            confirmButton.apply {
                text = getString(R.string.Filters_show_results_button)
                setOnClickListener {
                    dismiss()
                }
            }
            titleText.setOnClickListener {
                // Resets the repository and clears the count text, but asks for no new count.
                viewModel.filtersRepository.reset()
                updateResultsButtonText("")
            }
        }

        // Draws the initial highlight from the stored state before any click handler is attached.
        updateCollectionDayOptions(
            filters = viewModel.filtersRepository.latest,
        )

        binding!!.apply {
            priceFilterButton.setOnClickListener { toggleDay(CollectionDay.TODAY) }
            ratingFilterButton.setOnClickListener { toggleDay(CollectionDay.TOMORROW) }
        }

        // Shows the stored time range on both the label and the slider.
        val filters = viewModel.filtersRepository.latest
        binding!!.apply {
            val values = filters.collectionTime.values
            val pricePopularText = formatCollectionTime(filters.collectionTime)
            minPriceText.text = pricePopularText
            (priceRangeSlider as RangeSlider).values = values
        }
        binding!!.apply {
            val priceSlider = priceRangeSlider as RangeSlider
            // On each move, `collectionTime` is replaced with a new `CollectionTime` built from
            // the slider values and published, which keeps the label live during a drag.
            priceSlider.addOnChangeListener { slider, _, _ ->
                viewModel.filtersRepository
                    .latest
                    .apply { collectionTime = CollectionTime(values = slider.values) }
                    .also(viewModel.secondaryFilterFlow.value::setValue)
            }
            priceSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {}

                // Counts are refreshed only when the finger lifts, so one drag triggers one load
                // rather than one per value change.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    refreshItemCount()
                }
            })
        }

        updateFoodTypeOptions(filters = viewModel.filtersRepository.latest)
        binding!!.apply {
            ageText.setOnClickListener { toggleFoodType(foodType = ItemCategory.MEAL) }
            footerLayout.setOnClickListener { toggleFoodType(foodType = ItemCategory.BAKED_GOODS) }
            pickupText.setOnClickListener { toggleFoodType(foodType = ItemCategory.GROCERIES) }
            extraText.setOnClickListener { toggleFoodType(foodType = ItemCategory.OTHER) }
        }

        updateDietaryOptions(filters = viewModel.filtersRepository.latest)
        binding!!.apply {
            categoryFilterButton.setOnClickListener { toggleDietaryPref(DietCategory.VEGETARIAN) }
            searchView.setOnClickListener { toggleDietaryPref(DietCategory.VEGAN) }
        }

        // Copies the search text and sort type from `current` into `latest`, since this sheet does
        // not edit them.
        viewModel.filtersRepository.latest.apply {
            searchText = viewModel.filtersRepository.current.searchText
            sortByType = viewModel.filtersRepository.current.sortByType
        }

        // If no arguments were passed, `fromScreen` keeps its earlier value.
        arguments?.let { fromScreen = it.getString("source") }
    }

    /**
     * An empty string gives the plain label; otherwise the count is formatted into the template,
     * e.g. "12" fills the count button text.
     */
    fun updateResultsButtonText(size: String) {
        binding!!.confirmButton.text =
            if (size.isEmpty()) {
                getString(R.string.Filters_show_results_button)
            } else {
                getString(R.string.Filters_show_results_count_button).format(size)
            }
    }

    /**
     * With a time range, the "between" template is filled with the range's `toString()`; otherwise
     * the all-day label is used.
     */
    fun formatCollectionTime(collectionTime: CollectionTime) = if (
        collectionTime.hasTimeRange()
    )
        getString(R.string.filters_collection_time_between_option).format("$collectionTime")
    else
        getString(R.string.filters_collection_time_all_day_option)

    companion object {
        const val DEFAULT_STATE = 0
    }
}
