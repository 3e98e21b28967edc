/*
 * Shows the browse results as a paged, clickable RecyclerView list and records which item cards
 * were on screen. The view model's LiveData drives the screen: item lists and loading flags reach
 * BrowseObserver, which fills the shared adapter, and error states reach showErrorState.
 * EndlessScrollListener stores the requested page in page and asks the view model for 20 items per
 * page. scrollToTop clears both adapters and restarts paging at page 1; swipe-to-refresh, the
 * error retry, the first setup and a resume after hasLoaded all reset the list through it.
 */
package app.map.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tracking.TrackingAction as AnalyticsEvent
import tracking.EventParam as AnalyticsParam
import app.tracking.ListType
import app.common.LoadingController
import app.data.ListViewHolder
import app.feedback.reasons.ApiError2
import app.feedback.reasons.ApiError as RetryError
import app.hilt.HiltFragment
import app.ui.ImageLoader
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.browse.viewmodel.openBrowseBusinessDialogFragment
import com.app.tgtg.listeners.ShowMessageListener
import com.google.android.gms.internal.measurement.ViewExtensions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.browse3.BrowseListItem as BrowseItemCard
import timber.log.Timber

/**
 * Hilt injects impressionHelper; the view models are shared with the host activity, so filters and
 * results survive this fragment's view being recreated.
 */
@AndroidEntryPoint
class BrowseListFragment : HiltFragment(4) {

    val filtersViewModel: FiltersViewModel by activityViewModels()

    val browseViewModel: BrowseViewModel by activityViewModels()

    /**
     * Writes breadcrumb lines to the crash-report log; created on first use.
     */
    private val analyticsTracker = lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Holds the loading footer; it is created once, in onActivityCreated, and then reused.
     */
    lateinit var footerAdapter: ItemAdapter<GenericItem>
    /**
     * Written by EndlessScrollListener.onLoadMore and read by BrowseObserver: 1 replaces the list,
     * any higher page appends to it.
     */
    var page = 1
    /**
     * Built on first use, because requireContext only works once the fragment is attached.
     */
    val spinnerLazy = lazy { LoadingController(requireContext()) }

    val listType = ListType.LIST
    /**
     * Null until onActivityCreated, so scrollToTop checks it before restarting paging.
     */
    var scrollListener: EndlessScrollListener? = null
    /**
     * True until the next completed layout, so impressions are tracked once items really have
     * positions.
     */
    var loadOnResume = true

    /**
     * Field-initialized, so it and its items outlive each view; footerAdapter is attached after it
     * at order 1.
     */
    val adapter: FastItemAdapter<GenericItem> =
        FastItemAdapter()
    private lateinit var layoutManager: LinearLayoutManager

    private val refreshIntervalMs = TimeUnit.SECONDS.toMillis(60)
    private var lastRefreshTime = System.currentTimeMillis()

    /**
     * Set in onCreateView and cleared in onDestroyView; each !! use assumes the view currently
     * exists.
     */
    var binding: ListViewHolder? = null

    // Item Impression

    @Inject
    lateinit var impressionHelper: ImageLoader

    /**
     * Track Impressions for visible items.
     */
    fun trackImpressions() {
        // Non-card rows such as the quick tip map to null, so list indices still match layout
        // manager positions.
        impressionHelper.logImpressions(
            adapter.itemAdapter.adapterItems.map { (it as? BrowseItemCard)?.item },
            null,
            binding!!.rvListItems.layoutManager as LinearLayoutManager,
            listType
        ) { impression ->
            Timber.d("FragmentBrowseList impression: ${impression.id}")
            // Each impression the helper reports is handed to the view model.
            browseViewModel.addImpression(impression)
        }
    }

    // Impression logger end

    fun scrollToTop() {
        binding?.rvListItems?.scrollToPosition(0)
        // Clearing the footer as well removes any leftover progress row before the reload.
        footerAdapter.clear()
        adapter.clear()
        if (scrollListener != null) {
            scrollListener?.resetPageCount(1)
        } else {
            // Reached only when called before onActivityCreated created the listener.
            analyticsTracker.value.log("Orderlist onScrollListener was null")
        }
    }

    fun logScreenImpression() {
        // Reads the filters in effect at this moment, so the event reflects the state seen on
        // entry.
        val filters = filtersViewModel.filtersRepository.current
        browseViewModel.trackEvent(
            AnalyticsEvent.SCREEN_LIST,
            mapOf(
                AnalyticsParam.HAS_SEARCH to filters.hasSearch(),
                AnalyticsParam.HAS_TIME_FILTER to filters.collectionTime.hasTimeRange(),
                AnalyticsParam.SELECTED_CATEGORY to filters.foodTypes,
                AnalyticsParam.HIDE_SOLD_OUT to filters.hideSoldOut,
                AnalyticsParam.SELECTED_DIET_TYPE to filters.dietaryPrefs
            )
        )
    }

    /** On activity created, set list, type etc. */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Disable change animations
        (binding!!.rvListItems.itemAnimator as DefaultItemAnimator)
            .supportsChangeAnimations = false

        // Apply viewmodel
        with(browseViewModel) {
            // Mode 0 makes BrowseObserver treat values as item lists.
            searchFlow.observe(
                viewLifecycleOwner,
                BrowseObserver(this@BrowseListFragment, 0)
            )
            // Mode 1 makes the same observer class treat values as loading flags.
            loadingLiveData.observe(
                viewLifecycleOwner,
                BrowseObserver(this@BrowseListFragment, 1)
            )
            // Nothing happens unless the value is true and the host activity implements
            // ShowMessageListener.
            ViewExtensions.observe(resultLiveData, viewLifecycleOwner) { showMessage ->
                if (showMessage == true && activity is ShowMessageListener) {
                    (activity as ShowMessageListener).showMessage()
                }
            }
            // A RetryError is rebuilt so that its retry action reloads from page 1; every other
            // state is treated as an ApiError2.
            ViewExtensions.observe(itemsLiveData, viewLifecycleOwner) { state ->
                when (state) {
                    is RetryError -> showErrorState(RetryError {
                        scrollToTop()
                    })
                    else -> showErrorState(state as ApiError2)
                }
            }
        }

        // Track impressions once the first layout is done after a resume
        layoutManager =
            object : LinearLayoutManager(context) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    if (loadOnResume) {
                        loadOnResume = false
                        // Consumes the one-shot flag set by onResume when no item was visible yet.
                        trackImpressions()
                    }
                }
            }

        binding!!.rvListItems.layoutManager = layoutManager

        // The adapter survives view recreation, so this guard keeps a second footer from being
        // added.
        if (!::footerAdapter.isInitialized) {
            footerAdapter = ItemAdapter.items()

            adapter.addAdapter(1, footerAdapter)
            adapter.setHasStableIds(true)
        }

        // Initialize scroll listener
        scrollListener = EndlessScrollListener(this, footerAdapter, 0)

        with(binding!!.swipeRefreshLayout) {
            setOnRefreshListener { scrollToTop() }
        }

        // Returns false, so FastAdapter does not treat the click as consumed.
        adapter.onClickListener = { _, _, item, _ ->
            (item as? BrowseItemCard)?.item?.let { browseViewModel.openBrowseBusinessDialogFragment(it, childFragmentManager) }
            false
        }

        with(binding!!.rvListItems) {
            // Add scroll listener to recyclerView
            addOnScrollListener(scrollListener!!)
            layoutManager = layoutManager
            adapter = this@BrowseListFragment.adapter
        }
        // Starts the first load for this view.
        scrollToTop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ListViewHolder.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is recreated in onCreateView
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Reading value builds the controller if it was never used.
        if (spinnerLazy.value.isShowing) spinnerLazy.value.dismissLoading()
    }

    /**
     * Only hides the list; BrowseObserver hides errorView again when items arrive.
     */
    fun showErrorState(state: ApiError2) {
        binding!!.apply {
            errorView.setErrorState(state)
            rvListItems.visibility = View.GONE
        }

    }

    override fun onResume() {
        // Clearing the tracked set lets items still on screen count again after the screen is
        // re-entered.
        browseViewModel.impressionTracker.trackedImpressions.clear()
        // Reset impression to enable impression detection on screen re-entry
        if ((binding!!.rvListItems.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > -1) {
            // Items are already laid out, so they are tracked at once; otherwise onLayoutCompleted
            // does it.
            trackImpressions()
        } else {
            loadOnResume = true
        }
        super.onResume()
        logScreenImpression()
        // The flag is cleared after one reload, so later resumes keep the list as it is.
        if (browseViewModel.hasLoaded) {
            scrollToTop()
            browseViewModel.hasLoaded = false
        }
    }
}
