/*
 * Shows search results in a list inside the Discover screen and keeps that list in step with the
 * activity-scoped browse and filters view models. onCreateView binds the layout. onViewCreated
 * then wires LiveData observers to SearchResultHandler and ViewActionLambda callbacks, builds a
 * two-section adapter whose footer section comes after the results, attaches the layout manager
 * and the endless-scroll listener, and finally calls resetList. resetList, showError and
 * showEmptyState change what the list shows. They and the companion helpers reach views through
 * binding, which is only non-null between onCreateView and onDestroyView.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BrowseBinding
import app.browse3.BrowseListItem as BrowseListItemImpl
import app.callbacks.FlagCallback
import app.common.LoadingController
import app.feedback.reasons.ApiError2
import app.hilt.HiltFragment
import app.ui.ImageLoader as ImpressionHelper
import app.lambdas.ViewActionLambda
import app.search.empty.EmptyStateItem
import app.search.empty.SearchEmptyState
import app.map.items.EndlessScrollListener
import app.tracking.ListType
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.discover.FragmentSearchLayoutManager as SearchLayoutManager
import com.google.android.gms.internal.measurement.ViewExtensions
import com.app.tgtg.activities.main.fragments.browse.viewmodel.openBrowseBusinessDialogFragment
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SearchBottomFragment : HiltFragment(5), CoroutineScope {

    companion object {
        const val VERSION = 0

        /**
         * Rows that are not BrowseListItem become null entries, so the mapped list keeps the
         * adapter's size and order. Each resulting impression goes to SearchResultHandler kind 0,
         * which adds it to browseViewModel.
         */
        fun trackImpressions(fragment: SearchBottomFragment) {
            fragment.impressionHelper.trackImpressions(
                fragment.adapter.adapterItems.map {
                    (it as? BrowseListItemImpl)?.item
                },
                null,
                fragment.binding!!.rvListItems.layoutManager as LinearLayoutManager,
                fragment.listType,
                resultHandler = SearchResultHandler(fragment, 0)
            )
        }

        /** The list's first layout showing items: their impressions are tracked. */
        fun onInitialItemsVisible(fragment: SearchBottomFragment) = trackImpressions(fragment)

        /** The search found nothing: the list holds only [state]'s row. */
        fun showEmptyState(fragment: SearchBottomFragment, state: SearchEmptyState) {
            // Both the footer section and the main section are cleared, so no footer row stays
            // under the empty-state row.
            fragment.footerAdapter.clear()
            fragment.adapter.clear()
            fragment.adapter.add(EmptyStateItem(state))
            // Reverses the list and error visibility that showError sets.
            fragment.binding!!.rvListItems.visibility = View.VISIBLE
            fragment.binding!!.errorView.visibility = View.GONE
        }
    }

    val browseViewModel: BrowseViewModel by activityViewModels()

    val filtersViewModel: FiltersViewModel by activityViewModels()

    /** The search's view model is the browse screen's (its search flow and result tracking). */
    val searchViewModel: BrowseViewModel
        get() = browseViewModel

    /**
     * This is the main adapter, and onViewCreated adds footerAdapter to it at index 1, so footer
     * rows follow the result rows.
     */
    val adapter = FastItemAdapter<GenericItem>()

    var waitingForInitialLayout = true

    private val listType: ListType = ListType.SEARCH_LIST

    var page = 1

    /**
     * The controller is only built on the first access to value, which needs an attached context.
     */
    val loadingView = lazy { LoadingController(requireContext()) }

    private val job = Job()

    /**
     * Coroutines launched in this scope run on the main thread as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * This holds MainActivity's bottom navigation height, which is applied as the list's bottom
     * padding.
     */
    private var paddingBottom: Int = 0

    lateinit var footerAdapter: ItemAdapter<GenericItem>

    private var layoutManager: SearchLayoutManager? = null

    lateinit var impressionHelper: ImpressionHelper

    var filterPairs: EndlessScrollListener? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! use throws outside that
     * window.
     */
    var binding: BrowseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        val binding = BrowseBinding.bind(view)
        this.binding = binding
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.mainPanel.setOnClickListener(null)
        binding!!.sortBox.setOnClickListener(
            com.adyen.checkout.qrcode.b_2(8, this)
        )
        // The host activity must be MainActivity, or this cast throws.
        this.paddingBottom = (activity as MainActivity).getBottomNavHeight(true)

        // Flag shared by the favourite and search observers
        val flag = Ref.BooleanRef()

        browseViewModel.favouriteFlow.observe(
            this.viewLifecycleOwner,
            FlagCallback(1, flag)
        )

        browseViewModel.searchFlow.observe(
            this.viewLifecycleOwner,
            ViewActionLambda(flag, 22, this)::invoke
        )

        // filterFlow values go to handler kind 1, which appends a distance header followed by the
        // suggested items.
        browseViewModel.filterFlow.observe(
            this.viewLifecycleOwner,
            SearchResultHandler(this, 1)::invoke
        )

        // Kind 2 shows or dismisses the loading overlay.
        browseViewModel.loadingLiveData.observe(
            this.viewLifecycleOwner,
            SearchResultHandler(this, 2)::invoke
        )

        // Kind 3 shows the added-to-favourites message when the value is true.
        ViewExtensions.observe(
            browseViewModel.resultLiveData,
            this.viewLifecycleOwner,
            SearchResultHandler(this, 3)
        )

        // Kind 4 falls into the handler's else branch, which casts each value to ApiError2 and
        // shows it as an error.
        ViewExtensions.observe(
            browseViewModel.itemsLiveData,
            this.viewLifecycleOwner,
            SearchResultHandler(this, 4)
        )

        // footerAdapter is lateinit, so it must be assigned here before EndlessScrollListener is
        // built from it.
        ItemAdapter<GenericItem>().also {
            this.footerAdapter = it
            adapter.addAdapter(1, it)
        }
        // This must run before the adapter is attached to the RecyclerView below, because stable
        // IDs cannot change once the adapter has observers.
        adapter.setHasStableIds(true)
        this.filterPairs = EndlessScrollListener(this, this.footerAdapter, 1)
        // Only BrowseListItem rows that carry an item open the business dialog. Returning false
        // leaves the click unconsumed.
        adapter.onClickListener = { _, _, item, _ ->
            (item as? BrowseListItemImpl)?.item?.let { browseViewModel.openBrowseBusinessDialogFragment(it, childFragmentManager) }
            false
        }

        SearchLayoutManager(this).also {
            this.layoutManager = it
            this.binding!!.rvListItems.apply {
                layoutManager = it
                adapter = this@SearchBottomFragment.adapter
                (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                setPadding(0, 0, 0, paddingBottom)
                filterPairs?.let { filterPairs ->
                    addOnScrollListener(filterPairs)
                }
            }
        }
        // The screen starts from an empty list that shows the current sort label, with paging set
        // back to page 1.
        resetList()
    }

    /**
     * Called at startup, by SearchAction kinds 0 and 3, by refresh, and by the retry action of
     * errors wrapped in SearchResultHandler.
     */
    fun resetList() {
        binding!!.rvListItems.scrollToPosition(0)
        binding!!.tvSortType.text = this.getString(
            this.filtersViewModel.filtersRepository.current.sortByType.stringRes
        )
        // Restart paging from the first page
        filterPairs?.let {
            // The scroll listener's page count returns to 1, so paging counts from the first page
            // again.
            it.resetPageCount(1)
        }
        this.footerAdapter.clear()
        this.adapter.clear()
    }

    /** The location changed while searching: the results load again from the first page. */
    fun refresh() = resetList()

    /**
     * The top bar is hidden together with the list, and the error view takes their place.
     */
    fun showError(error: ApiError2) {
        binding!!.errorView.setError(error)
        binding!!.rvListItems.visibility = View.GONE
        binding!!.topBar.visibility = View.GONE
    }
}
