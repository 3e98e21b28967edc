/*
 * Shows the user's favorite items as a paged list, with an empty state, an error view and a
 * referral card around it. onCreateView inflates the binding and onViewCreated wires the list, its
 * scroll listener and the observers on the activity-scoped view model before starting the first
 * load. refreshList and loadFavorites drive paging through the view model's page, isLastPage and
 * isLoading fields, and FavoritesPageLoader posts the results back. The observers then switch
 * between showContent, showEmptyState and showError, and the screen event and item impressions are
 * reported once per visit.
 */
package app.favorites

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesLayoutManager
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.ViewExtensions
import app.feedback.reasons.ApiError2
import app.network2.CallbackDispatcher
import app.consent.state.AppSettings2
import app.databinding.FavoritesFragmentBinding
import app.paging.ui.ItemType2
import app.paging.ui.ListItem
import app.prefs.PreferenceHelper
import app.common.LoadingController
import app.tracking.EventParam
import app.tracking.FavoriteListType
import app.tracking.TrackingAction
import app.ui.Destination
import app.ui.ImageLoader as ImpressionHelper
import app.ui.TimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoritesFragment : BaseHiltHost(), ItemsSection {


    /**
     * Set in onCreateView and cleared in onDestroyView, so the many binding!! calls below only
     * hold while the view exists.
     */
    var binding: FavoritesFragmentBinding? = null
    lateinit var impressionHelper: ImpressionHelper

    /**
     * Scoped to the activity, so paging fields and LiveData outlive this fragment's view and are
     * shared with anything else using the same activity.
     */
    val viewModel: FragmentFavoritesViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated from the list's layout manager and added as the list's scroll
     * listener.
     */
    lateinit var paginationListener: LinearItemsSpec
    val emptyFavoritesViewModel = lazy(FavoritesLazyInit(this, 0))

    val favoritesAdapter = ItemListAdapter(this, ArrayList())

    var heartAnimation: LottieAnimationView? = null
    /**
     * Guards trackScreenView so the screen event is sent once; onPause clears it for the next
     * visit.
     */
    var isScreenTracked: Boolean = false
    /**
     * Copied from MainActivity.fromWidget and cleared after the first screen event so only that
     * visit is tagged as coming from the widget.
     */
    var openFromWidget = false
    var showLoader = true

    /** The loading popup over the list, made on first use. */
    val loadingController = lazy { LoadingController(requireContext()) }
    val favoriteListType = FavoriteListType.FAVORITE_LIST

    /** Set until the list's first layout that shows an item has reported its impressions. */
    var waitingForInitialLayout = true




    /**
     * Sets up the favorites list, the observers and the initial data fetch.
     *
     * @param view The fragment's root [View].
     * @param savedInstanceState Previously saved state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.favoritesList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Impressions are reported after the first completed layout that shows an item.
        waitingForInitialLayout = true
        // The layout manager must be set here, before the pagination listener below reads it with
        // !!.
        binding!!.favoritesList.layoutManager = FragmentFavoritesLayoutManager(this)

        val pageSize = viewModel.pageSize
        val layoutManager = binding!!.favoritesList.layoutManager!!
        // The pagination listener gets the view model's page size so it can ask for further pages
        // as the user nears the end of the list.
        paginationListener = LinearItemsSpec(this, pageSize, layoutManager, HostBinding(this, 0))
        binding!!.favoritesList.addOnScrollListener(paginationListener)
        binding!!.favoritesList.setHasFixedSize(true)
        binding!!.favoritesList.adapter = favoritesAdapter


        val fragmentActivity = requireActivity()
        if (fragmentActivity is MainActivity) {
            openFromWidget = fragmentActivity.fromWidget
            // The flag is cleared on the activity so a later return to this screen is not counted
            // as a widget launch.
            fragmentActivity.fromWidget = false
        }

        ViewExtensions.observe(viewModel.favorites, viewLifecycleOwner, FavoritesCallback(this, 1))

        val loadingCallback = FavoritesCallback(this, 2)
        viewModel.loading.observe(viewLifecycleOwner) { loadingCallback(it) }

        ViewExtensions.observe(viewModel.error, viewLifecycleOwner, FavoritesCallback(this, 3))

        val forSaleCallback = FavoritesCallback(this, 4)
        viewModel.hasItemsForSale.observe(viewLifecycleOwner) { forSaleCallback(it) }

        val titleCallback = FavoritesCallback(this, 5)
        viewModel.title.observe(viewLifecycleOwner) { titleCallback(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            FavoritesLoadCoroutine(this@FavoritesFragment).invoke(this)
        }
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            refreshList()
        }
        // Starts the first page load at once; the same path also serves pull-to-refresh.
        refreshList()
        val animationView = binding!!.emptyFavoritesBinding.animationView
        heartAnimation = animationView
        if (animationView != null) {
            // The heart animation asset is loaded asynchronously, and the listener applies it to
            // the empty-state view once it is ready.
            LottieCompositionFactory.fromAsset(
                context,
                "favourite_heart_card.json"
            ).addListener(LottieCompositionListener(animationView, 0))
        }

        val mainActivity = fragmentActivity as MainActivity
        lifecycleScope.launch {
            FavoritesSaleCoroutine(mainActivity, this@FavoritesFragment, fragmentActivity).invoke(this)
        }

    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Same key that onSaveInstanceState writes, so the list returns to its saved scroll
            // position.
            val listState = it.getParcelable<Parcelable>("bundle_fav_recycler_layout")
            if (listState != null) {
                binding!!.favoritesList.layoutManager?.onRestoreInstanceState(listState)
            }
        }
    }

    fun showError(exception: ApiError2) {
        // Clears the flag so a later loadFavorites call is not blocked by a failed request.
        viewModel.isLoading = false
        // Does nothing once the view is destroyed, since the error can arrive after onDestroyView.
        binding?.let {
            with(it) {
                swipeRefreshLayout.isRefreshing = false
                textView.isVisible = false
                favoritesList.isVisible = false
                emptyFavoritesBinding.contentLayout.isVisible = false
                errorView.apply {
                    isVisible = true
                    setError(exception)
                }
                updateReferralCard(false)
            }
        }
    }

    override fun getScreen(): Destination {
        return Destination.FAVORITES
    }

    /**
     * Inflates the layout and binds the view for the fragment.
     *
     * @param inflater Layout inflater object.
     * @param container Parent view that the fragment UI should be attached to, if any.
     * @param savedInstanceState Previously saved state, if any.
     * @return The root [View] of the fragment's layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FavoritesFragmentBinding.inflate(inflater, container, false)

        // Return the root view
        return binding!!.root
    }

    /**
     * Loads the given page of favorites unless the last page has already been reached.
     */
    fun loadFavorites(page: Int) {

        // The flag is set first, so a concurrent scroll does not start a second request while this
        // one is decided.
        viewModel.isLoading = true
        val model = viewModel
        // Page 0 always loads, even if an earlier run marked the last page, so a refresh is never
        // skipped.
        if (model.page > 0 && model.isLastPage) {
            model.isLoading = false
        } else {
            // Adds the adapter's loading row and signals the loading observer before the request
            // starts.
            favoritesAdapter.showLoading()
            model.loading.postValue(true)
            // Runs in the view model's scope on the IO dispatcher, so the request is not cancelled
            // when the view is destroyed; the results come back through LiveData.
            model.viewModelScope.launch(Dispatchers.IO) {
                FavoritesPageLoader(model, page).load()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called when the fragment is paused.
     * Allows the screen view to be tracked again on the next visit.
     */
    override fun onPause() {
        super.onPause()
        isScreenTracked = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val layoutManager = binding?.favoritesList?.layoutManager
        // Stores the list's scroll state under the key that onViewStateRestored reads back.
        outState.putParcelable("bundle_fav_recycler_layout", layoutManager?.onSaveInstanceState())
    }

    /**
     * Refreshes the list of favorites.
     * This is used when the user pulls to refresh the list.
     */
    fun refreshList() {
        with(binding!!) {

            favoritesList.scrollToPosition(0)
            // The list is cleared before paging resets so the rows of the old pages don't mix with
            // the new first page.
            favoritesAdapter.items!!.clear()
            favoritesAdapter.notifyDataSetChanged()

            // Reset the pagination and load the first page.
            val model = viewModel
            model.page = 0
            model.isLastPage = false
            model.isLoading = false
            val pagingModel = viewModel
            val page = pagingModel.page
            // With page just reset to 0, isLastPage is only set here when prefetchDistance is
            // negative.
            if (page > pagingModel.prefetchDistance) {
                pagingModel.isLastPage = true
            }
            // The counter moves past the page being requested: for example, it becomes 1 while
            // page 0 is fetched.
            pagingModel.page = page + 1
            loadFavorites(page)
        }
    }


    /**
     * Shows the content of the favorites list.
     * This is used when the favorites list is not empty.
     */
    fun showContent() {
        with(binding!!) {
            errorView.isVisible = false
            textView.isVisible = true
            favoritesList.isVisible = true
            updateReferralCard(true)
        }

    }

    /**
     * Removes an item from the favorites list.
     *
     * If there are no items left, it shows the empty state and notifies the activity that no favorites are for sale.
     *
     * @param item The [Item] to be removed from the list.
     */
    fun removeItem(item: Item) {
        val adapter = favoritesAdapter
        val favoriteItems = adapter.items
        // Removes every entry that the dispatcher matches with the given item, not just the first
        // one.
        favoriteItems?.removeAll { CallbackDispatcher(3, item).invoke(it) as Boolean }

        adapter.notifyDataSetChanged()
        // Rows of type ITEM_EXTRA_1 don't count as favorites, so a list holding only such rows is
        // treated as empty.
        val remaining = favoriteItems?.filter { it.itemType != ItemType2.ITEM_EXTRA_1 }
        if ((remaining?.size ?: 0) == 0) {
            showEmptyState()
            // The activity is only told that no favorites are on sale when it implements
            // FavoritesForSaleListener.
            if (requireActivity() is FavoritesForSaleListener) {
                (requireActivity() as FavoritesForSaleListener).updateFavoritesIcon(false)
            }
        }
    }

    fun updateReferralCard(show: Boolean) {
        if (binding != null) {
            val mobileUserReferral = viewModel.userRepository.getUserSettings().mobileUserReferral
            if (mobileUserReferral != null) {
                val usersettings = AppSettings2.usersettings
                // Reads the current user id from settings on first use, because the seen flag
                // below is stored per user.
                if (AppSettings2.currentUserId == null) {
                    AppSettings2.currentUserId = AppSettings2.settings.getString("currentUserId", null)
                }
                // The card is shown only when the user has not seen it yet, has at least one
                // unused coupon, and the caller allows it; otherwise it is hidden.
                if (!PreferenceHelper.getUserBoolean(AppSettings2.currentUserId, "_userReferralFavoritesBeenSeen", usersettings, false)
                    && mobileUserReferral.userReferralUnusedCoupons > 0 && show
                ) {
                    binding!!.userReferralCardView.isVisible = true
                    val userReferralCard = binding!!.userReferralCardView
                    val daysUntilReferralExpiry = TimeUtil.daysToTimestamp(TimeUtil.parseUtcMillis(viewModel.userRepository.getUserSettings().mobileUserReferral?.userReferralShareByDateUtc), true).toInt()
                    val hoursUntilReferralExpiry = TimeUtil.hoursToTimestamp(TimeUtil.parseUtcMillis(viewModel.userRepository.getUserSettings().mobileUserReferral?.userReferralShareByDateUtc)).toInt()
                    val cardHeader = userReferralCard.binding.body
                    var headerText = SpannableStringBuilder()
                    // Picks the header by remaining time: days above 1 use the days text, exactly
                    // 1 uses the day text, and only then are hours checked. For example, 0 days
                    // and 5 hours gives the hours text with 5. If neither count is at least 1, the
                    // header stays empty.
                    if (daysUntilReferralExpiry > 1) {
                        headerText = UserReferralCardView.buildHighlightedText(daysUntilReferralExpiry, R.string.user_referral_discover_favorites_card_header_days, userReferralCard)
                    } else if (daysUntilReferralExpiry == 1) {
                        headerText = UserReferralCardView.buildHighlightedText(daysUntilReferralExpiry, R.string.user_referral_discover_favorites_card_header_day, userReferralCard)
                    } else if (hoursUntilReferralExpiry > 1) {
                        headerText = UserReferralCardView.buildHighlightedText(hoursUntilReferralExpiry, R.string.user_referral_discover_favorites_card_header_hours, userReferralCard)
                    } else if (hoursUntilReferralExpiry == 1) {
                        headerText = UserReferralCardView.buildHighlightedText(hoursUntilReferralExpiry, R.string.user_referral_discover_favorites_card_header_hour, userReferralCard)
                    }
                    cardHeader.text = headerText
                    userReferralCard.binding.close.setOnClickListener(com.adyen.checkout.qrcode.b_2(10, userReferralCard))
                    ViewExtensions.setOnSafeClickListener(userReferralCard) { CallbackDispatcher(4, userReferralCard).onClick(it) }
                } else {
                    binding!!.userReferralCardView.isVisible = false
                }
            } else {
                binding!!.userReferralCardView.isVisible = false
            }
        }
    }



    /**
     * Shows the empty state UI for the favorites list.
     */
    fun showEmptyState() {
        val currentBinding = binding
        if (currentBinding != null) {
            with(currentBinding) {
                textView.isVisible = false
                favoritesList.isVisible = false
                errorView.isVisible = false
                updateReferralCard(false)
                val emptyBinding = emptyFavoritesBinding
                with(emptyBinding) {
                    // The layout becomes visible at alpha 0 and fades to full opacity over 500 ms;
                    // FavoritesRunnable runs when the fade ends.
                    contentLayout.visibility = View.VISIBLE
                    contentLayout.apply {
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate().apply {
                            alpha(1f)
                            duration = 500L
                            withEndAction(FavoritesRunnable(this@FavoritesFragment, 0))
                            start()
                        }

                    }
                    ViewExtensions.setOnSafeClickListener(actionButton, FavoritesCallback(this@FavoritesFragment, 6))
                }
            }
        }
        // Called even when the binding is gone, so an empty list still sends its screen event with
        // IS_EMPTY set to true.
        trackScreenView(true)
    }

    /**
     * Sends the favorites screen event once per visit.
     */
    fun trackScreenView(b: Boolean) {
        // Only the first call per visit sends the event; later calls do nothing until onPause
        // resets the flag.
        if (!isScreenTracked) {
            val params: HashMap<EventParam, Any> = HashMap()
            params[EventParam.IS_EMPTY] = b
            if (openFromWidget) {
                params[EventParam.SOURCE] = "Widget"
            }
            viewModel.sendEvent(TrackingAction.SCREEN_FAVORITES, params)
            isScreenTracked = true
            openFromWidget = false
        }
    }

    fun trackImpressions() {
        val dataSet = favoritesAdapter.items
        if (dataSet != null) {
            val helper = impressionHelper
            // Only ListItem rows whose payload is an Item are reported; loading rows and other
            // payloads are dropped.
            val visibleItems = dataSet.filterIsInstance<ListItem>().mapNotNull { it.payload as? Item }
            helper.trackImpressions(
                visibleItems, null, binding!!.favoritesList.layoutManager as LinearLayoutManager, favoriteListType,
                listener = FavoritesCallback(this, 0)
            )
        }
    }

    companion object {
        @JvmStatic
        fun trackImpressions(fragment: FavoritesFragment) = fragment.trackImpressions()

        /** A noticeable scroll of the list: the rows now in view are reported as impressions. */
        @JvmStatic
        fun onListScrolled(fragment: FavoritesFragment) = fragment.trackImpressions()
    }
}
