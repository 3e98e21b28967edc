/*
 * Runs the discover tab: it inflates the screen, wires a scrolling list of buckets to a view model
 * and shows banners and dialogs around it. onCreateView collects the required child views into one
 * ViewReferences holder, kept in binding until onDestroyView. onViewCreated then registers
 * observers that feed the list adapter, sets up the list, location and search views, and may open
 * a referral dialog. onResume asks the view model to load buckets and shows the panic and loyalty
 * banners, while the other public methods animate the banners, filter panel and app bar on
 * request. Most methods dereference binding with !!, so they may run only while the fragment's
 * view exists.
 */
package app.discover

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.actions.BannerEndAction
import app.activities.base.MainState
import app.animation.ValueUpdateListener
import app.checkout.LayoutDispatchListener
import app.consent.state.AppSettings2
import app.databinding.LoyaltyStampBinding
import app.databinding.ViewReferences
import app.dialogs.DialogCloseListener
import app.discover.cards.DiscoverAdapter
import app.discover.cards.DiscoverCardCallbacks
import app.lambdas.ViewActionLambda
import app.touch.TouchListener
import app.tracking.TrackingSource
import app.ui.AnimatorCallbacks
import app.ui.Destination
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.DiscoverLocationView
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.google.android.gms.internal.measurement.ViewExtensions
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch

// Looks up a required child view; a missing one fails with its resource name.
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/**
 * Acts as the card callbacks for its own adapter, so the shared-link, delivery and manual-share
 * actions below are called from list cards.
 */
class DiscoverFragment : BaseFragment(), DiscoverCardCallbacks {

    companion object {
        /**
         * Used both as the start argument to loadItems and as the fallback result of
         * findPairValue.
         */
        const val DEFAULT_ZERO = 0

        /** The loyalty banner was laid out and shown (LayoutDispatchListener 3). */
        @JvmStatic
        fun setBannerShown(fragment: DiscoverFragment, shown: Boolean) {
            fragment.bannerShown = shown
        }
    }

    /** True once the loyalty banner was shown on this screen. */
    var bannerShown = false

    /** The discover list's view model, as the layout callbacks read it. */
    fun viewModel(): DiscoverViewModel = discoverViewModel

    // Scoped to this fragment, while the filters model below is shared with the host activity and
    // its other fragments.
    val discoverViewModel by viewModels<DiscoverViewModel>()
    val filtersViewModel by activityViewModels<FiltersViewModel>()

    // Assigned in onViewCreated; reading it earlier, as handleRefresh does, throws
    // UninitializedPropertyAccessException.
    lateinit var discoverAdapter : DiscoverAdapter

    // Vertical offset that hidePanicBanner animates down by the banner's height.
    var scrollOffset = 0
    var bannerOffset = 0
    var callback : FavoritesForSaleListener? = null
    // Holds the list's layout-manager state saved in onPause; null if the list had no layout
    // manager then.
    var recyclerState : Parcelable? = null

    // Renames the property setter on the JVM, because the default name would clash with the
    // setSearchActive(Boolean) function below.
    @set:JvmName("setSearchActiveValue")
    var searchActive = false

    var layoutMetrics: MainState? = null

    /** The latest window insets, as the insets collector stores them (the same value as layoutMetrics). */
    var lastInsets: MainState? by this::layoutMetrics

    /** Top inset plus the header's base offset, as last applied by the insets collector. */
    var topOffset = 0

    /** Bottom bar height plus bottom inset: the list's bottom padding. */
    var bottomPadding = 0

    /** The favourites row's adapter, handed over by the row (DiscoverCallback 13) so a later bucket can fill it. */
    var locationBinding: app.discover2.StoreAdapter? = null
    // Non-null only between onCreateView and onDestroyView; every binding!! outside that window
    // throws.
    var binding: ViewReferences? = null

    // Key and count pairs looked up by findPairValue and emptied when handleRefresh sees a refresh
    // request.
    val filterPairs = ArrayList<Pair<String, Int>>()

    override fun getScreen(): Destination = Destination.DISCOVER

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, as onCreateView must return the root and
        // let the fragment manager attach it.
        val contentView = inflater.inflate(R.layout.discover_fragment, container, false)
        val appBar = contentView.requireChildView<AppBarLayout>(R.id.app_bar)
        val captionView = contentView.requireChildView<RecyclerView>(R.id.bucketListRecyclerView)
        val cvLoyaltyBanner = contentView.requireChildView<LoyaltyCardView>(R.id.cvLoyaltyBanner)
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException;
        // the same root fills two slots of the holder.
        val loyaltyView = contentView as CoordinatorLayout
        val thumbnailView = contentView.requireChildView<MessageBarView>(R.id.discoverMessageBar)
        val errorView = contentView.requireChildView<GenericErrorView>(R.id.errorView)
        val contentLayout = contentView.requireChildView<ConstraintLayout>(R.id.floatingHeaderLayout)
        val loadingView = contentView.requireChildView<TGTGLoadingView>(R.id.loadingProgressBar)
        val inputField = contentView.requireChildView<DiscoverLocationView>(R.id.locationView)
        val badgeView = contentView.requireChildView<FrameLayout>(R.id.loyaltyCardViewBanner)
        val iconContainer = contentView.requireChildView<View>(R.id.panicMessageView)
        // The panic message view's root is cast to ConstraintLayout and grouped with its close
        // icon, icon and text into one LoyaltyStampBinding.
        val panicContainer = iconContainer as ConstraintLayout
        val closeIcon = iconContainer.requireChildView<ImageView>(R.id.panicClose)
        val iconView = iconContainer.requireChildView<ImageView>(R.id.panicIcon)
        val messageView = iconContainer.requireChildView<TextView>(R.id.panicMessage)
        // The same LoyaltyStampBinding type is reused below for the verify-email banner, with its
        // views passed in a different order.
        val scrollContainer = LoyaltyStampBinding(panicContainer, closeIcon, iconView, messageView)
        val titleView = contentView.requireChildView<FrameLayout>(R.id.searchBottomView)
        val thumbnailView2 = contentView.requireChildView<SearchAndFilterView>(R.id.searchPlusFilterView)
        val scrollContainer2 = contentView.requireChildView<View>(R.id.verifyEmailView)
        val attentionIcon = scrollContainer2.requireChildView<ImageView>(R.id.attentionIcon)
        val continueIcon = scrollContainer2.requireChildView<ImageView>(R.id.continueIcon)
        val continueHeader = scrollContainer2.requireChildView<TextView>(R.id.title)
        val errorView2 = scrollContainer2 as ConstraintLayout
        val titleView2 = LoyaltyStampBinding(attentionIcon, continueIcon, continueHeader, errorView2)
        // Builds the holder from the positional views above; the getters used later
        // (contentLayout, iconView, titleView, extraView, footerView) cast its entries back to
        // concrete types.
        binding =
            ViewReferences(loyaltyView, appBar, captionView, cvLoyaltyBanner, loyaltyView, thumbnailView, errorView, contentLayout, loadingView, inputField, badgeView, scrollContainer, titleView, thumbnailView2, titleView2)

        return loyaltyView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every view reference, so the holder does not outlive the view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Runs while the view still exists, since onDestroyView comes after onPause.
        recyclerState = (binding!!.contentLayout as RecyclerView).layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Passes the current refresh flag together with location permission, location setting and
        // demo mode, so the view model decides whether cached buckets suffice.
        discoverViewModel.loadBuckets(MainActivity.refreshOnResume,
            ViewUtils.hasLocationPermission(requireContext()), ViewUtils.isLocationEnabled(requireContext()), ViewUtils.isDemoMode(), callback
        )
        // The refresh asked for is done: later resumes may use the cached buckets again.
        MainActivity.refreshOnResume = false
        // Precondition: while panic is active the view model must return a message, or the !!
        // below throws NullPointerException.
        val hasPanic = discoverViewModel.isPanicActive()
        if (hasPanic) {
            val message = discoverViewModel.getUserPanicMessage()!!
            (binding!!.iconView as LoyaltyStampBinding).apply {
                // A global layout listener waits for the banner to be measured before acting, as
                // its height is 0 until layout; a new listener is added on every resume with panic
                // active.
                root.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutDispatchListener(
                        root,
                        this@DiscoverFragment,
                        this,
                        4))
                stampNumber.text = message
                ViewExtensions.setVisible(root, true)
                // An empty click listener still makes the banner clickable, so taps on it do not
                // reach the list beneath.
                root.setOnClickListener {

                }
                // The close icon gets a safe-click handler bound to this banner and fragment.
                ViewExtensions.setOnSafeClickListener(circleImage, ViewActionLambda(this, 21, this@DiscoverFragment))
            }
        }
        (binding!!.titleView as LoyaltyCardView).let { if (it.isVisible) it.fillStamps(discoverViewModel.getUserStamps()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On the very first view creation the stored search text is kept and the flag cleared;
        // every later view creation clears the search text instead.
        if (filtersViewModel.filtersRepository.getStore().isFirstLoad) {
            filtersViewModel.filtersRepository.getStore().isFirstLoad = false
        } else {
            filtersViewModel.clearSearchText()
        }
        // The host activity must implement FavoritesForSaleListener, or this cast throws
        // ClassCastException.
        callback = requireActivity() as FavoritesForSaleListener
        val act = requireActivity()
        if (act is MainActivity) {
            // The widget flag is read once and reset, so it only affects the first view created
            // after the activity was opened from a widget.
            discoverViewModel.hasLoadedBuckets = act.fromWidget
            act.fromWidget = false
        }

        val vm = discoverViewModel
        // Every observer is tied to viewLifecycleOwner, so LiveData stops calling it once the view
        // is destroyed and re-registration on a new view does not duplicate callbacks.
        vm.loading.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 2)))
        vm.state.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 3)))
        vm.coupons.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 4)))
        vm.buckets.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 5)))
        vm.referral.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 6)))
        ViewExtensions.observe(vm.vouchers, viewLifecycleOwner, DiscoverCallback(this, 7))
        vm.favourites.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 8)))
        vm.message.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 9)))
        vm.error.observe(viewLifecycleOwner, Observer(DiscoverCallback(this, 10)))

        (binding!!.contentLayout as RecyclerView).setHasFixedSize(true)

        (binding!!.contentLayout as RecyclerView).addItemDecoration(DiscoverItemDecoration())

        (binding!!.contentLayout as RecyclerView).addOnScrollListener(androidx.recyclerview.widget.t_2(2, this))

        (binding!!.contentLayout as RecyclerView).addOnItemTouchListener(TouchListener(1, this))

        (binding!!.contentLayout as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.contentLayout as RecyclerView).adapter = DiscoverAdapter().also {
            // The adapter is kept in a field before its consumers are set, so handleRefresh can
            // clear its rows later.
            discoverAdapter = it
            it.impressionConsumer = DiscoverCallback(this, 11)
            it.itemConsumer = DiscoverItemCallback(this, 0)
            it.supermarketItemConsumer = DiscoverItemCallback(this, 1)
            it.favoriteClickConsumer = DiscoverCallback(this, 12)
            it.favoriteAdapterConsumer = DiscoverCallback(this, 13)
            it.rowRemovedCallback = DiscoverViewCallback(this, 3)
            it.seltaRiaConsumer = DiscoverCallback(this, 14)
        }
        // Does nothing unless the host is MainActivity, as loadItems checks.
        loadItems(DEFAULT_ZERO)

        setupLocationAndSearch()
        // The verify-email banner is shown with a layout listener and a safe-click handler, or
        // hidden outright when no verification is needed.
        val showVerifyEmail = discoverViewModel.needsEmailVerification()

        (binding!!.extraView as LoyaltyStampBinding).apply {
            if (showVerifyEmail) {
                root.viewTreeObserver.addOnGlobalLayoutListener(LayoutDispatchListener(root, this@DiscoverFragment,
                    this, 5))
                ViewExtensions.setVisible(root, true)
                ViewExtensions.setOnSafeClickListener(root, DiscoverCallback(this@DiscoverFragment, 15))
            } else {
                ViewExtensions.setVisible(root, false)
            }
        }

        // Registered against viewLifecycleOwner, so the back handler is removed automatically when
        // this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            androidx.activity.LambdaOnBackPressedCallback(16, this)
        )

        (binding!!.footerView as SearchAndFilterView).filterBox.visibility = View.GONE

        // The filter box and search view start hidden; the cancel listener hands the
        // search-and-filter view to the same callback family used for search.
        ViewExtensions.setVisibility((binding!!.footerView as SearchAndFilterView).searchView, View.GONE)

        (binding!!.footerView as SearchAndFilterView).setOnSearchListener(DiscoverCallback(this, 0))

        (binding!!.footerView as SearchAndFilterView).setOnCancelListener { DiscoverCallback(this, 1).invoke(binding!!.footerView) }

        // Captured once, so the layout listener below holds this holder rather than reading the
        // field later.
        val currentBinding = binding!!
        currentBinding.scrollContainer.apply {
            // Passing null still marks the banner clickable, so touches on it stop there instead
            // of falling through to the list.
            setOnClickListener(null)

            viewTreeObserver.addOnGlobalLayoutListener(
                LayoutDispatchListener(this, currentBinding, this@DiscoverFragment, 3)
            )
        }

        (currentBinding.titleView as LoyaltyCardView).onCloseButtonClicked = DiscoverViewCallback(this, 2)

        // Both the user's referral setting and the referral acceptance state must be non-null
        // before either dialog can appear.
        if (discoverViewModel.userRepository.getUserSettings().mobileUserReferral != null
            && discoverViewModel.referralAcceptanceState != null) {
            // The welcome dialog is due while a referral awaits or a voucher round was not seen yet
            val showWelcome = discoverViewModel.hasAwaitingReferral()
                    || (discoverViewModel.hasTwoCouponsLeft() && !AppSettings2.userReferralWelcomeDialogSecondRoundSeen)
                    || (discoverViewModel.hasThreeCouponsLeft() && !AppSettings2.userReferralWelcomeDialogThirdRoundSeen)
            // The welcome dialog wins over the claimed dialog; the claimed dialog appears only if
            // no welcome is due, a coupon was claimed and it was not yet seen.
            if (showWelcome) {
                val builder = LayoutInflater.from(this.context)
                    .inflate(R.layout.user_referral_welcome_dialog, binding!!.root, false)
                val negativeButton = builder.requireChildView<Button>(R.id.btnDialogNegative)
                val positiveButton = builder.requireChildView<Button>(R.id.btnDialogPositive)
                val graphicView = builder.requireChildView<ImageView>(R.id.ivHeaderGraphic)
                val descriptionView = builder.requireChildView<TextView>(R.id.tvDialogDescription)
                val titleView = builder.requireChildView<TextView>(R.id.tvDialogTitle)
                val backgroundView = builder as FrameLayout
                // Both dialogs use a transparent window background so the inflated layout draws
                // its own frame, and neither can be dismissed by back or an outside tap; only its
                // buttons close it.
                val dialog = AlertDialog.Builder(requireContext()).setView(backgroundView).create()

                dialog.apply {
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }

                // Stays FIRST, and the layout's own texts stay in place, when a referral is
                // awaiting; the branches below switch content and tracking for the second or third
                // voucher round.
                var trackingAction : TrackingSource = TrackingSource.FIRST

                backgroundView.setOnClickListener(null)

                // The two-coupons case is checked first, so if both counts were true the
                // second-round content is shown.
                if (!discoverViewModel.hasAwaitingReferral()) {
                    if (discoverViewModel.hasTwoCouponsLeft()) {
                        graphicView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gfx_user_referral_voucher))
                        titleView.text = getString(R.string.user_referral_welcome_dialog_second_voucher_header)
                        descriptionView.text = getString(R.string.user_referral_welcome_dialog_second_voucher_body)
                        positiveButton.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_primary)
                        negativeButton.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_secondary)
                        trackingAction = TrackingSource.SECOND
                    } else if (discoverViewModel.hasThreeCouponsLeft()) {
                        graphicView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gfx_user_referral_voucher))
                        titleView.text = getString(R.string.user_referral_welcome_dialog_second_voucher_header)
                        descriptionView.text = getString(R.string.user_referral_welcome_dialog_third_voucher_body)
                        positiveButton.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_primary)
                        negativeButton.text = getString(R.string.user_referral_welcome_dialog_second_voucher_cta_secondary)
                        trackingAction = TrackingSource.THIRD
                    }
                }

                // Both buttons get the same listener type with this fragment and the dialog, told
                // apart by the number passed.
                positiveButton.setOnClickListener(ReferralDialogClickListener(this, dialog, 1))

                negativeButton.setOnClickListener(ReferralDialogClickListener(this, dialog, 2))

                dialog.show()
                // Tracked after show, with whichever round was chosen above.
                discoverViewModel.trackActions(trackingAction)
                AppSettings2.setWelcomeShown(false)
            } else if (discoverViewModel.hasClaimedCoupon() && !AppSettings2.userReferralClaimedDialogSeen) {
                val builder = LayoutInflater.from(this.context)
                    .inflate(R.layout.user_referral_claimed_dialog, binding!!.root, false)
                val closeButton = builder.requireChildView<ImageView>(R.id.ivDialogClose)
                // These lookups keep only their failure: a missing view throws and names the
                // resource, although their results are unused.
                builder.requireChildView<ImageView>(R.id.ivHeaderImage)
                builder.requireChildView<TextView>(R.id.tvNoVoucherBody)
                builder.requireChildView<TextView>(R.id.tvNoVoucherHeader)
                val backgroundView = builder as FrameLayout
                val dialog = AlertDialog.Builder(requireContext()).setView(backgroundView).create()

                dialog.apply {
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }

                backgroundView.setOnClickListener(null)

                closeButton.setOnClickListener(DialogCloseListener(dialog, 1))

                dialog.show()
            }
        }
    }

    // Fades over half the time, 250 ms, after a 250 ms delay, and slides over 500 ms; with a 120
    // px banner and 40 px bottom inset it moves to -160 when shown and +160 when hidden.
    fun animateLoyaltyBanner(show: Boolean) {
        val duration = 500L / 2
        // Without stored insets the bottom inset counts as 0.
        val bottomInset = layoutMetrics?.bottomInset ?: 0
        val banner: View = binding!!.scrollContainer
        if (show) {
            banner.animate().alpha(1f).setStartDelay(duration).setDuration(duration)
            banner.animate().translationY((banner.height.toFloat() + bottomInset) * -1).setDuration(500L)
        } else {
            banner.animate().alpha(0f).setDuration(duration)
            banner.animate().translationY(banner.height.toFloat() + bottomInset).setDuration(500L)
        }
    }

    // Scrolls the list to the top first, then posts the rest so it runs after the pending layout
    // pass.
    fun setSearchActive(active: Boolean) {
        searchActive = active
        (binding!!.contentLayout as RecyclerView).layoutManager?.scrollToPosition(0)
        (binding!!.contentLayout as RecyclerView).post(DiscoverRunnable(this, active))
    }

    /** Shows the search results panel, or takes it away with its fragment and slides the panel down. */
    fun showSearchResults(show: Boolean) {
        if (show) {
            // Showing runs the task at once on the calling thread and returns without touching the
            // filter bar.
            SearchVisibilityTask(this, true).run()
            return
        }
        // Hiding removes the search fragment if one is attached, then slides the panel down and
        // frees app bar and list scrolling again.
        childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH")?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        toggleFilterBar(false)
    }

    // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
    // destroyed; for any other host activity nothing is launched.
    fun loadItems(cell: Int) {
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            lifecycleScope.launch(block = InsetsObserverCoroutine(cell, mainActivity, this))
        }
    }

    // Reloads the location view and routes location changes to this fragment.
    fun setupLocationAndSearch() {

        (binding!!.inputField as DiscoverLocationView).loadLocation()
        (binding!!.inputField as DiscoverLocationView).onChangeLocation = DiscoverViewCallback(this, 4)

        // The safe cast yields null when the tagged fragment is missing or of another type, so
        // refresh is then skipped.
        if (searchActive) {
            (childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH") as? SearchBottomFragment)
                ?.refresh()
        }
    }

    fun toggleFilterBar(isExpanded: Boolean) {
        // Uses the full display's metrics; the rectangle's height is just heightPixels, such as
        // 2400 px, the distance that moves the panel fully off screen.
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val windowHeight = Rect(0, 0, metrics.widthPixels, metrics.heightPixels).height().toFloat()

        // When expanding, the panel first jumps off-screen so it always slides up from the bottom;
        // collapsing animates from wherever it is to that same off-screen offset.
        if (isExpanded) {
            binding!!.thumbnailView.translationY = windowHeight
        }

        binding!!.thumbnailView.animate().apply {
            translationY(if (isExpanded) 0f else windowHeight)
            setDuration(500L)
            withStartAction(DiscoverRunnable(isExpanded, this@DiscoverFragment, 1))
            withEndAction(DiscoverRunnable(isExpanded, this@DiscoverFragment, 2))
            start()
        }

        // While the panel is open the app bar is pinned and the list cannot scroll vertically;
        // closing reverses both.
        setAppBarScrollable(!isExpanded)
        disableEnableScrollingRV(isExpanded)
    }

    // A new LinearLayoutManager is installed on every call; its vertical scrolling is refused
    // whenever disable is true.
    private fun disableEnableScrollingRV(disable: Boolean) {
        (binding!!.contentLayout as RecyclerView).layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = !disable && super.canScrollVertically()
        }
    }

    fun hidePanicBanner() {
        val banner = binding!!.iconView as LoyaltyStampBinding
        // Read before the animation starts, since the banner's height drives both its slide and
        // the offset change.
        val height = banner.root.height

        // Fades out while moving up by its own height over 350 ms; the end action receives the
        // banner.
        banner.root.animate()
            .alpha(0f)
            .translationYBy(-height.toFloat())
            .setDuration(350L)
            .setListener(AnimatorCallbacks().apply {
                onEnd = BannerEndAction(3, banner)
            }).start()

        // The offset runs in step with the banner, such as 300 down to 220 for an 80 px banner
        // over the same 350 ms.
        val values = intArrayOf(scrollOffset, scrollOffset - height)
        ValueAnimator.ofInt(*values).apply {
            addUpdateListener(ValueUpdateListener(5, this@DiscoverFragment))
            duration = 350L
            start()
        }
    }

    // SCROLL with ENTER_ALWAYS lets the view scroll off and come back on any downward scroll; 0
    // keeps it fixed.
    fun setAppBarScrollable(allow: Boolean) {
        binding!!.captionView.apply {
            val params : AppBarLayout.LayoutParams = layoutParams as AppBarLayout.LayoutParams
            if (allow) {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                // Reassigning the params is what makes the view lay out again with the new flags.
                this.layoutParams = params
            } else {
                params.scrollFlags = 0
                this.layoutParams = params
            }
        }
    }

    // Returns the value of the first pair with the key, so with duplicates ("a", 2) then ("a", 5)
    // the result is 2; an unknown key or empty list gives 0.
    fun findPairValue(key: String): Int {
        val filteredPairs = ArrayList<Pair<String, Int>>()
        for (pair in filterPairs) {
            if (pair.first == key) {
                filteredPairs.add(pair)
            }
        }
        return if (filteredPairs.isNotEmpty()) filteredPairs[0].second else DEFAULT_ZERO
    }

    fun handleRefresh(data: Intent) {
        // A missing "refresh" extra counts as false and leaves the screen as it is.
        val doRefresh = data.getBooleanExtra("refresh", false)

        if(doRefresh) {
            // The badge view is made visible and the adapter's rows emptied with a full rebind, so
            // the list shows nothing until new buckets arrive.
            binding!!.badgeView.visibility = View.VISIBLE
            filterPairs.clear()
            discoverAdapter.rows.clear()
            discoverAdapter.notifyDataSetChanged()
        }
    }

    fun reloadDiscover() {
        // Always forces a refresh, unlike onResume, which passes MainActivity.refreshOnResume.
        discoverViewModel.loadBuckets(true,
            ViewUtils.hasLocationPermission(requireContext()),
            ViewUtils.isLocationEnabled(requireContext()),
            ViewUtils.isDemoMode(),
            callback
            )
    }

    /** The e-mail address was verified: the banner asking for it goes. */
    fun onEmailVerified() {
        ViewExtensions.setVisible((binding!!.extraView as LoyaltyStampBinding).root, false)
    }

    // The delivery card's action opens the MANUFACTURER destination, with no extra argument.
    override fun openDeliveryTab() {
        (requireActivity() as MainActivity).navigateTo(Destination.MANUFACTURER, null)
    }

    override fun openManualShare() {
        val activity = requireActivity()
        // The started activity learns it was opened from the discover screen through the
        // openedFrom extra.
        activity.startActivity(Intent(activity, InviteFriendsActivity::class.java).putExtra("openedFrom", "Discover"))
        // Called right after startActivity so the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun openWebLink(url: String) {
        // Hands the URL to any app that handles ACTION_VIEW; if none does, startActivity throws
        // ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
