package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ViewProvider
import app.binding.BrowseBinding
import app.browse.BrowseListItemImpl
import app.callbacks.FlagCallback
import app.common.LoadingController
import app.feedback.reasons.ApiError2
import app.hilt.HiltFragment
import app.ui.ImageLoader as ImpressionHelper
import app.lambdas.ViewActionLambda
import app.listeners.ScrollListener
import app.map.items.EndlessScrollListener
import app.search.SimpleCallbackInput
import app.tracking.ListType
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.discover.SearchLayoutManager
import com.google.android.gms.internal.measurement.ViewExtensions
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Search results list. Coroutines launched from this scope run on the Main dispatcher under this
 * fragment's job.
 */
class SearchBottomFragment : HiltFragment(5), CoroutineScope {

    companion object {
        const val VERSION = 0

        /**
         * Items that are not BrowseListItemImpl map to null. The binding must exist, so call this
         * only while the view is alive.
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
    }

    val browseViewModel: BrowseViewModel by activityViewModels()

    private val filtersViewModel: FiltersViewModel by activityViewModels()

    val adapter = gm.a_2()

    private var firstLoad = true

    private val listType: ListType = ListType.SEARCH_LIST

    var page = 1

    /**
     * Lazy, so requireContext runs on first use, when the fragment is attached.
     */
    val loadingView = lazy { LoadingController(requireContext()) }

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var paddingBottom: Int = 0

    private lateinit var footerAdapter: fm.a_2

    private var layoutManager: SearchLayoutManager? = null

    lateinit var impressionHelper: ImpressionHelper

    var filterPairs: EndlessScrollListener? = null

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
        // Releases the view binding. The binding!! calls elsewhere throw after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.mainPanel.setOnClickListener(null)
        binding!!.sortBox.setOnClickListener(
            com.adyen.checkout.qrcode.b_2(8, this)
        )
        // The activity must be MainActivity. This height becomes the list's bottom padding below.
        this.paddingBottom = (activity as MainActivity).getBottomNavHeight(true)

        // Flag shared by the favourite and search observers
        val flag = Ref.BooleanRef()

        // The favourite and search observers share one flag. All observers follow
        // viewLifecycleOwner, so they stop at onDestroyView.
        browseViewModel.favouriteFlow.observe(
            this.viewLifecycleOwner,
            ViewActionLambda(12, FlagCallback(1, flag))
        )

        browseViewModel.searchFlow.observe(
            this.viewLifecycleOwner,
            ViewActionLambda(12, SimpleCallbackInput(flag, 22, this))
        )

        browseViewModel.filterFlow.observe(
            this.viewLifecycleOwner,
            ViewActionLambda(12, SearchResultHandler(this, 1))
        )

        browseViewModel.loadingLiveData.observe(
            this.viewLifecycleOwner,
            ViewActionLambda(12, SearchResultHandler(this, 2))
        )

        ViewExtensions.observe(
            browseViewModel.resultLiveData,
            this.viewLifecycleOwner,
            SearchResultHandler(this, 3)
        )

        ViewExtensions.observe(
            browseViewModel.itemsLiveData,
            this.viewLifecycleOwner,
            SearchResultHandler(this, 4)
        )

        // footerAdapter must be set before the EndlessScrollListener that takes it and before
        // resetList, or the lateinit access throws.
        fm.a_2().also {
            this.footerAdapter = it
            adapter.c(1, it)
        }
        adapter.setHasStableIds(true)
        this.filterPairs = EndlessScrollListener(this, this.footerAdapter, 1)
        adapter.h = ViewProvider(
            ScrollListener(7, this)
        )

        SearchLayoutManager(this).also {
            this.layoutManager = it
            this.binding!!.rvListItems.apply {
                layoutManager = it
                adapter = this@SearchBottomFragment.adapter
                (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                setPadding(0, 0, 0, paddingBottom)
                filterPairs?.let { filterPairs ->
                    i(filterPairs)
                }
            }
        }
        // The first load runs only after the adapters, listener and layout manager are wired.
        resetList()
    }

    /**
     * Called from onViewCreated and from the reset actions. Binding and footerAdapter must already
     * be set.
     */
    fun resetList() {
        binding!!.rvListItems.d0(0)
        binding!!.tvSortType.text = this.getString(
            this.filtersViewModel.filtersRepository.currentFilter.sortingOption.displayText
        )
        // Restart paging from the first page
        filterPairs?.let {
            it.a = 0
            it.b = true
            // h returns to 1, the value the loading handler checks before showing the overlay.
            it.h = 1
            it.d(1)
        }
        this.footerAdapter.b()
        this.adapter.e()
    }

    fun showError(error: ApiError2) {
        binding!!.errorView.setError(error)
        // The list and top bar stay hidden while the error view is shown.
        binding!!.rvListItems.visibility = View.GONE
        binding!!.topBar.visibility = View.GONE
    }
}
