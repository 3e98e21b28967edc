/*
 * Hosts a browse screen of two pages in a tabbed ViewPager2 over filter state that lives in
 * filtersViewModel.filtersRepository. The search box, sort dialog, sold-out toggle and reset all
 * edit `current` in place, and many user actions then store a copy of it in `latest`. Changes
 * reach the visible page through refreshCurrentPage, which sets a refresh flag on the shared
 * BrowseViewModel instead of loading anything itself. The lifecycle order matters: onAttach sets
 * mainActivity, onCreate reads the start page, onViewCreated wires the views and creates
 * viewPagerAdapter, and onResume restores the page.
 */
package app.browse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog
import app.feedback.reasons.SortByType
import androidx.viewpager2.widget.ViewPager2

import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.google.android.material.tabs.TabLayout

import app.feedback.reasons.ConsentState
import app.consent.state.AppSettings2
import app.ui.Destination
import app.fragment.BaseActivityHost
import app.viewbinding.BrowseBinding
import observers.FunctionObserver
import com.google.android.material.tabs.TabLayoutMediator as TabPageMediator
import app.browse2.BrowseTabAdapter
import app.map.items.BrowseListFragment
import app.browse.animation.BrowseMapFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrowseFragment : BaseActivityHost() {

    override fun getScreen(): Destination = Destination.BROWSE
    /**
     * These view models are scoped to the activity, so the same instances and their state are
     * shared with the activity's other fragments and survive this fragment being recreated.
     */
    val browseViewModel: BrowseViewModel by activityViewModels()
    val filtersViewModel: FiltersViewModel by activityViewModels()
    val favoritesViewModel: FragmentFavoritesViewModel by activityViewModels()

    /**
     * Read from the arguments in onCreate and applied to the pager on every onResume;
     * setSoldOutContainerVisible also checks it.
     */
    var startPage = DEFAULT_PAGE

    /**
     * Assigned only in onViewCreated, so calling refreshCurrentPage or onFilterChanged before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapter: BrowseTabAdapter
    /**
     * Set only when the host is a MainActivity; onViewCreated reads it, so any other host makes
     * that read throw.
     */
    lateinit var mainActivity: MainActivity
    /**
     * Holds a reference to the repository's current filter; onResume, onFilterChanged and
     * resetFilters refresh it.
     */
    var searchFilter = ConsentState()

    /**
     * Nothing here sets it back to null, and the !! uses assume the view exists.
     */
    var binding: BrowseBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        if (args != null) {
            // getInt returns 0 when the key is absent, which equals DEFAULT_PAGE.
            startPage = args.getInt(STARTPAGE)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = BrowseBinding.inflate(layoutInflater, viewGroup, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        binding!!.locationView.updateLocation()
        filtersViewModel.filtersRepository.current?.let { searchFilter = it }
        // With smoothScroll false the pager jumps straight to the page; because this runs on every
        // resume, a tab the user picked is replaced by startPage when the screen comes back.
        binding!!.browseListViewPager.setCurrentItem(startPage, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding!!.root.requestFocus()

        binding!!.searchAndFilterView.setFilterActive(isFilterActive())

        // The saved text is put back only when a search is pending and the text is not empty.
        val savedSearchText = filtersViewModel.filtersRepository.current.searchText
        if (filtersViewModel.filtersRepository.current.shouldSearch && savedSearchText.isNotEmpty()) {
            binding!!.searchAndFilterView.searchBox.setText(savedSearchText)
        }

        // The text and the pending flag are stored before the refresh, and `latest` is copied only
        // afterwards.
        binding!!.searchAndFilterView.setOnSearchListener {
            filtersViewModel.filtersRepository.current.searchText = it
            filtersViewModel.filtersRepository.current.shouldSearch = true
            refreshCurrentPage()
            filtersViewModel.filtersRepository.latest = filtersViewModel.filtersRepository.current.copy()
        }
        binding!!.searchAndFilterView.setOnFilterListener {
            BrowseActions(this, 0).invoke()
            filtersViewModel.filtersRepository.latest = filtersViewModel.filtersRepository.current.copy()
        }
        binding!!.searchAndFilterView.setOnCancelListener {
            resetFilters()
        }
        binding!!.sortByBinding.root.visibility = View.VISIBLE
        binding!!.sortByBinding.chevron.setOnClickListener {
            chooseSortType()
            // show() returns without waiting for a choice, so this copy holds the sort type from
            // before the user picks one.
            filtersViewModel.filtersRepository.latest = filtersViewModel.filtersRepository.current.copy()
        }
        // The toggle shows the inverse of hideSoldOut: if hideSoldOut is true, the toggle starts
        // unchecked. It is set before the listener is attached, so this first assignment does not
        // trigger a refresh.
        binding!!.soldOutBinding.soldOutToggle.isChecked = !filtersViewModel.filtersRepository.current.hideSoldOut
        binding!!.soldOutBinding.soldOutToggle.setOnCheckedChangeListener { _, isChecked ->
            filtersViewModel.filtersRepository.current.hideSoldOut = !isChecked
            refreshCurrentPage()
        }
        // The pending-search flag is used up here: a pending search is copied into `latest` and
        // the flag is cleared, so the next view creation without a new search goes to the else
        // branch and clears the text.
        if (filtersViewModel.filtersRepository.current.shouldSearch) {
            filtersViewModel.filtersRepository.latest = filtersViewModel.filtersRepository.current.copy()
            filtersViewModel.filtersRepository.current.shouldSearch = false
        } else {
            filtersViewModel.clearSearchText()
        }
        viewPagerAdapter = BrowseTabAdapter(this, mainActivity)
        binding!!.browseListViewPager.adapter = viewPagerAdapter
        // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
        binding!!.browseListViewPager.setUserInputEnabled(false)
        val tabLayoutMediator = TabPageMediator(
            binding!!.tabLayout, binding!!.browseListViewPager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                // Position 0 is the list page and position 1 is the map page (BrowseTabAdapter). Other positions get
                // no text.
                0 -> {
                    tab.setText(getString(R.string.list))
                    tab.setContentDescription(getString(R.string.screen_browse_tab_list_button))
                }

                1 -> {
                    tab.setText(getString(R.string.map))
                    tab.setContentDescription(getString(R.string.screen_browse_tab_map_button))
                }

                else -> {}
            }
        }
        // Attaching binds the tabs to the pager and runs the lambda above once for each tab.
        tabLayoutMediator.attach()
        binding!!.browseListViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Every page change, including the jump made in onResume, stores a copy of the
                    // current filter in `latest`.
                    filtersViewModel.filtersRepository.latest = filtersViewModel.filtersRepository.current.copy()
                }
            })
        // This is tied to the view's lifecycle; a null value counts as not visible.
        mainActivity.alertBannerVisible.observe(
            viewLifecycleOwner,
            { visible: Boolean? -> setSoldOutContainerVisible(visible == true) }
        )

        binding!!.locationView.updateLocation()
        binding!!.locationView.onChangeLocation = {
            BrowseActions(this, 2).invoke()
            filtersViewModel.filtersRepository.latest = filtersViewModel.filtersRepository.current.copy()
        }

        // Runs on the view lifecycle scope, so it is cancelled when the view is destroyed; binding
        // is null-checked here.
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.locationView?.updateLocation()
        }
        // Every emission of the filters LiveData during the view's lifetime goes to a
        // FunctionObserver built around a SearchAndFilterHandler for this fragment.
        filtersViewModel.filters.observe(
            viewLifecycleOwner,
            FunctionObserver(0, SearchAndFilterHandler(this, 2)))

    }

    fun onFilterChanged() {
        // Uses the fragment's scope rather than the view's, so the read one second later still
        // runs if the view is gone; it touches only searchFilter and not binding.
        lifecycleScope.launch {
            delay(1000L)
            filtersViewModel.filtersRepository.current?.let { searchFilter = it }
        }

        filtersViewModel.filtersRepository.current?.let { searchFilter = it }
        binding!!.searchAndFilterView.setFilterActive(isFilterActive())
        binding!!.searchAndFilterView.setSoldOutVisible(filtersViewModel.filtersRepository.current.isSoldOutVisible(), false)
        binding!!.sortByBinding.tvSortType.setText(getString(filtersViewModel.filtersRepository.current.sortByType.stringRes))
        // Which analytics call runs depends on the page type; a page that is neither type gets no
        // call.
        val tabPosition = binding!!.browseListViewPager.currentItem
        if (viewPagerAdapter.getFragment(tabPosition) is BrowseListFragment) {
            val browseListFragment =
                viewPagerAdapter.getFragment(tabPosition) as BrowseListFragment
            browseListFragment.logScreenImpression()
        } else if (viewPagerAdapter.getFragment(tabPosition) is BrowseMapFragment) {
            val browseMapFragment =
                viewPagerAdapter.getFragment(tabPosition) as BrowseMapFragment
            browseMapFragment.sendFilterAnalytics()
        }
        // The page shown loads again under the changed filter.
        refreshCurrentPage()
    }

    /** The sort chevron: the orders the list can be sorted by; the chosen one relabels the row and reloads the list (BrowseActions 1). */
    private fun chooseSortType() {
        // If the current type is not in values(), indexOf gives -1 and the dialog opens with
        // nothing checked.
        val types = SortByType.values()
        val current = filtersViewModel.filtersRepository.current
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.browse_sort_by)
            .setSingleChoiceItems(types.map { getString(it.stringRes) }.toTypedArray(), types.indexOf(current.sortByType)) { dialog, which ->
                current.sortByType = types[which]
                dialog.dismiss()
                BrowseActions(this, 1).invoke()
            }
            .show()
    }

    fun isFilterActive() : Boolean = filtersViewModel.filtersRepository.current.hasActiveFilters()

    fun resetFilters() {
        filtersViewModel.clearSearchText()
        binding!!.searchAndFilterView.setFilterActive(isFilterActive())
        binding!!.searchAndFilterView.setSoldOutVisible(false, false)
        binding!!.sortByBinding.tvSortType.setText(getString(filtersViewModel.filtersRepository.current.sortByType.stringRes))
        filtersViewModel.filtersRepository.update(ConsentState(false))
        filtersViewModel.filtersRepository.current?.let { searchFilter = it }
        binding!!.searchAndFilterView.filterBox.isActivated = isFilterActive()
        // `latest` has not been updated during the reset, so this checks the filter as it was
        // before it.
        if (filtersViewModel.filtersRepository.latest.hasActiveFilters()) {
            filtersViewModel.updateFilterVisibility(true)
        }
        // If the toggle was unchecked, this change fires its listener, which clears hideSoldOut
        // and refreshes once; the call below then refreshes a second time.
        binding!!.soldOutBinding.soldOutToggle.isChecked = true
        refreshCurrentPage()
    }

    /**
     * Refreshes the location, then for a list page scrolls to the top and flags the list for
     * reload; for a map page it clears the loading state and flags the map; any other page gets
     * neither.
     */
    fun refreshCurrentPage() {
        binding!!.locationView.updateLocation()
        val tabPosition = binding!!.browseListViewPager.currentItem
        if (viewPagerAdapter.getFragment(tabPosition) is BrowseListFragment) {
            val listFragment = viewPagerAdapter.getFragment(tabPosition) as BrowseListFragment
            listFragment.scrollToTop()
            browseViewModel.shouldRefreshList = true
        } else if (viewPagerAdapter.getFragment(tabPosition) is BrowseMapFragment) {
            val mapFragment = viewPagerAdapter.getFragment(tabPosition) as BrowseMapFragment
            mapFragment.setLoading(false)
            browseViewModel.shouldRefreshMap = true
        }
    }

    /** The host asks for a reload after a screen it opened changed the items (e.g. a reservation). */
    fun reloadPage() = refreshCurrentPage()

    /** A touch outside the search field while it is in use collapses it (and hides the keyboard). */
    fun handleTouchEvent(event: MotionEvent) {
        val searchView = binding?.searchAndFilterView ?: return
        // Only a press that starts while the search box has focus is handled; any other event
        // returns at once.
        if (event.action != MotionEvent.ACTION_DOWN || !searchView.searchBox.hasFocus()) return
        val bounds = android.graphics.Rect()
        searchView.searchBox.getGlobalVisibleRect(bounds)
        // The raw touch point is compared with the search box's visible rectangle; a press outside
        // it collapses the search view.
        if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
            searchView.setExpanded(false, false)
        }
    }

    // The sort row is shown only on the first page.
    fun setSoldOutContainerVisible(visible: Boolean) {
        // Both conditions must hold: with startPage 1 the row stays GONE whatever the banner does,
        // and with startPage 0 it follows the banner.
        binding!!.sortByBinding.root.visibility = if (startPage == DEFAULT_PAGE && visible) View.VISIBLE else View.GONE
    }

    fun setSoldOutToggleChecked(checked: Boolean) {
        // Shows or hides the whole sold-out row; the toggle's checked state is left as it is.
        binding!!.soldOutBinding.root.visibility = if (checked) View.VISIBLE else View.GONE
    }

    companion object {

        const val DEFAULT_PAGE = 0
        /**
         * The arguments key that onCreate reads the start page from.
         */
        private const val STARTPAGE = "STARTPAGE"
    }
}
