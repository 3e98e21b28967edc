/*
 * Drives the me page: it shows the user's impact (bag count, money figure, CO2e), the loyalty
 * card, the referral card and the badge prompt, and sends each menu row to an activity or
 * navigation target along with a tracking event. Impact reaches setImpact by two paths. The value
 * stored in AppSettings is shown at once. Then fetchMePage runs in the view model scope and posts
 * either the fresh response or the stored fallback to impactData, which the view observes. The
 * "isBusinessMode" flag in AppSettings.settings is read in several places and hides the consumer
 * rows, cards and badges when true.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import android.content.SharedPreferences
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import settings.UnitSettings
import app.discover.BaseFragment
import app.databinding.LoyaltyCardBinding2
import logging.Logger3
import app.consent.state.AppSettings
import tracking.TrackingAction
import app.ui.Destination
import app.ui.FeatureFlag
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import kotlinx.coroutines.launch
import com.google.android.gms.internal.measurement.CoroutineUtils
import theme.AppTheme

class MePageFragment : BaseFragment() {
    /**
     * Set in onCreateView from the inflated fragment_me_page layout; every other method reads it,
     * so none of them may run before the view is created.
     */
    lateinit var binding: LoyaltyCardBinding2
    val screenType = Destination.MORE
    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation; its viewModelScope
     * carries the me-page fetch started in onViewCreated.
     */
    val viewModel: FragmentMePageViewModel by viewModels()

    override fun getScreen(): Destination = screenType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_me_page, container, false)
        binding = LoyaltyCardBinding2.bind(root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the page, so the breadcrumb, stamps, impact, referral card and
        // badges reflect changes made in the screens this page opens.
        binding.miSettings.setExpiredPaymentBreadcrumb(viewModel.userRepository.currentUser.hasExpiredPaymentMethods)
        // Stamps are refilled only when setBusinessMode left the card visible; a hidden card is
        // not touched.
        binding.cvLoyaltyCard.takeIf { it.isVisible }?.fillStamps(viewModel.userRepository.loyaltyStamps)
        setImpact(AppSettings.savedImpact)
        updateReferralCard()
        // The header greets the user by the name of their profile, which may have changed meanwhile.
        val user = viewModel.userRepository.getUser()
        binding.root.findViewById<TextView>(R.id.tvMePageHeader).text =
            getString(R.string.me_page_header_greeting, user.name ?: user.email.orEmpty())
        // The badge card needs both a variant for APP_CE_APP_BADGES and business mode off; its
        // visibility is decided from those two values alone on each resume.
        if (viewModel.featureVariantProvider.findVariant(FeatureFlag.APP_CE_APP_BADGES) != null && !AppSettings.settings.getBoolean("isBusinessMode", false)) {
            binding.cvBadges.isVisible = true
        } else {
            binding.cvBadges.isVisible = false
        }
        viewModel.tracker.track(TrackingAction.SCREEN_MENU)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = this.activity
        // The collector is launched only when the host is MainActivity, in the fragment's
        // lifecycleScope, so it ends when the fragment is destroyed.
        if (mainActivity is MainActivity) {
            lifecycleScope.launch(block = app.menu.MainStateCollector(mainActivity, this@MePageFragment, null)
                as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }

        // Tied to viewLifecycleOwner, so values posted by the fetch below stop reaching a
        // destroyed view.
        viewModel.impactData.observe(viewLifecycleOwner) {
            setImpact(it)
        }
        // These content descriptions give screen readers each impact row's title.
        binding.miTelvaRex.apply {
            setTitleContentDescription(getString(R.string.me_menu_tab_title_money_saved))
        }
        binding.miBagsSaved.apply {
            setTitleContentDescription(getString(R.string.me_menu_tab_title_your_orders))
        }
        binding.miCo2eSaved.apply {
            setTitleContentDescription(getString(R.string.voice_over_co2e_saved_title))
        }
        val sharedPreferences: SharedPreferences = AppSettings.settings
        // The stored flag is both the argument and the value checked inside setBusinessMode, so
        // the two agree here.
        setBusinessMode(sharedPreferences.getBoolean("isBusinessMode", false))
        // Shows the stored impact before the fetch below completes.
        setImpact(AppSettings.savedImpact)
        // Both branches open menu action 0; the two referral events are tracked only while the
        // user has no referral.
        binding.cvUserReferral.setOnUserReferralCardClicked {
            if (viewModel.userRepository.currentUser.mobileUserReferral == null) {
                viewModel.tracker.track(TrackingAction.REFERRAL_JOINED)
                viewModel.tracker.track(TrackingAction.USER_REFER_A_FRIEND)
                MePageMenuAction(this, 0).invoke()
            } else {
                MePageMenuAction(this, 0).invoke()
            }
        }
        // The prompt's first callback opens menu action 1; the second hides the card and records
        // in AppSettings that the prompt was seen.
        binding.cvBadges.setContent {
            AppTheme(
                AppTheme.Colors.Green
            ) {
                BadgePrompt(
                    { MePageMenuAction(this, 1).invoke() },
                    {
                        binding.cvBadges.visibility = View.GONE
                        AppSettings.saveBadgePromptSeen()
                    }
                )
            }
        }

        binding.miTelvaRex.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TAP_BUTTON_MONEY_SAVED)
            open(MoneySavedActivity::class.java)
        }

        binding.miCo2eSaved.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TAP_BUTTON_CO2_SAVED)
            open(Co2eSavedActivity::class.java)
        }

        binding.miBagsSaved.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TAP_BUTTON_YOUR_ORDERS)
            // Request code 1000 sends the order list's result to the activity's onActivityResult.
            open(OrderListActivity::class.java, 1000)
        }

        binding.miSettings.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TAP_ACTIONS_PAYMENT_SETTINGS)
            open(SettingsActivity::class.java)
        }

        binding.miStoreLogin.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TAP_ACTION_STORE_LOGIN)
            // With defaults 3 both mask bits are set: 3 and 1 is 1, and 3 and 2 is 2, neither of
            // which is 0. So no extra is added and the store log-in opens on its default screen.
            showPrompt(this, false, false, 3)
        }

        binding.helpDesk.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TMP_TODO, data = TrackingAction.Data(reason = "mypage subscription purchase"))
            open(HelpCenterActivity::class.java)
        }
        binding.miLegal.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TMP_TODO, data = TrackingAction.Data(reason = "mypage settings"))
            // Request code 2 returns the legal screen's result to the activity.
            open(LegalActivity::class.java, 2)
        }

        binding.miBlog.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TAP_BUTTON_BLOG)
            // Opens the blog inside the app through the nav graph, with the user's blog URL and
            // the blog title as arguments.
            findNavController().navigate(R.id.action_pagerFixFragment_to_openWebPage,
                OpenWebPageFragment.buildArgs(viewModel.userRepository.currentUser.blogUrl!!,
                    R.string.title_blog
                ))
        }

        binding.miSwitchMode.setOnClickListener {
            viewModel.tracker.track(TrackingAction.TAP_BUTTON_ACCOUNT_MANAGEMENT)
            findNavController().navigate(R.id.fragment_account_management, bundleOf())
        }
        val model = viewModel
        // Runs in the view model scope rather than the view's; postValue hands the result to
        // impactData, which the observer above turns into a setImpact call.
        model.viewModelScope.launch {
            model.userRepository.fetchMePage()
                .onSuccess { response ->
                    AppSettings.saveImpact(response.userImpactResponse)
                    // The fresh impact is saved before it is posted, so later resumes, which read
                    // AppSettings.savedImpact, show it too.
                    model.mutableImpactData.postValue(response.userImpactResponse)
                }
                .onFailure { error ->
                    // Fall back to the locally stored impact
                    val response = MePageResponse(AppSettings.savedImpact)
                    error.printStackTrace()
                    // The failure path wraps the stored impact in a MePageResponse and posts it
                    // the same way, so the page shows the stored values again.
                    model.mutableImpactData.postValue(response.userImpactResponse)
                }
        }
    }

    /**
     * Hides the consumer rows when isBusinessUser is true. The loyalty card's visibility comes
     * from the stored flag and the card's presence, but filling the card also needs isBusinessUser
     * to be false. For example, card present, flag false and argument true gives a visible card
     * whose stamps, price and terms URL are not refreshed.
     */
    fun setBusinessMode(isBusinessUser: Boolean) {
        with(binding) {
            cvLoyaltyCard.apply {
                val loyaltyCardResponse =
                    viewModel.userRepository.currentUser.mobileUserLoyaltyCard
                val isVisible =
                    loyaltyCardResponse != null && !AppSettings.settings.getBoolean("isBusinessMode", false)
                if (isVisible && !isBusinessUser) {
                    fillStamps(viewModel.userRepository.loyaltyStamps)
                    val currentUserLoyaltyCard =
                        viewModel.userRepository.currentUser.mobileUserLoyaltyCard?.voucherRewardAmount
                    val loyaltyCardTermsUrl =
                        viewModel.userRepository.currentUser.loyaltyCardTermsUrl

                    // price receives the voucher reward amount and termsUrl the terms URL; both
                    // are set only in the visible, non-business path and keep their
                    // previous values otherwise.
                    price = currentUserLoyaltyCard
                    termsUrl = loyaltyCardTermsUrl
                }
                this.isVisible = isVisible
            }
            miBagsSaved.isVisible = !isBusinessUser
            cvImpactView.isVisible = !isBusinessUser
            miStoreLogin.isVisible = !isBusinessUser
            helpDesk.isVisible = !isBusinessUser
            // Referral visibility is decided inside updateReferralCard from the stored flag, not
            // from isBusinessUser.
            updateReferralCard()
            // The switch-mode row shows only for a business user who is currently in business
            // mode.
            miSwitchMode.isVisible =
                viewModel.userRepository.getUser().isBusiness && AppSettings.settings.getBoolean("isBusinessMode", false)
            // The blog row is hidden when the blog URL is null or empty.
            miBlog.isVisible = !viewModel.userRepository.currentUser.blogUrl.isNullOrEmpty()
        }
    }

    /**
     * Writes the three impact values into their rows; it is called with the stored impact, from
     * the impactData observer and on resume.
     */
    fun setImpact(impact: UserImpactResponse) {
        Logger3.instance.log("setImpact()  impact = $impact")
        with(binding) {
            miBagsSaved.setValue(impact.magicBagCount.toString())
            miTelvaRex.setValue(CoroutineUtils.formatPrice(impact.telvaRex))
            miCo2eSaved.setValue(
                if (UnitSettings.usesImperialUnits) {
                    String.format(
                        getString(R.string.co2e_saved_lb_value),
                        (impact.co2eSaved * 2.2046).toInt()
                    )
                } else {
                    // The kilogram value is passed unrounded; how many decimals appear depends on
                    // the format string.
                    String.format(getString(R.string.co2e_saved_kg_value), impact.co2eSaved)
                }
            )
        }
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Opens the store log-in from a me-page menu row (`SwitchingLambda` 20), straight on its
         * sign-up form or its store suggestion form when asked. [defaults] is the release build's
         * default-argument mask: bit 1 leaves [goToStoreSignup] false, bit 2 [goToRecommendStore].
         */
        fun showPrompt(fragment: MePageFragment, goToStoreSignup: Boolean, goToRecommendStore: Boolean, defaults: Int) {
            // The fragment must be attached, since requireActivity throws otherwise.
            val activity = fragment.requireActivity()
            val intent = Intent(activity, StoreLoginActivity::class.java)
            // An extra is added only when its mask bit is clear and its flag is true; with
            // defaults 0 and goToStoreSignup true, GO_TO_STORE_SIGNUP is set.
            if (defaults and 1 == 0 && goToStoreSignup) intent.putExtra("GO_TO_STORE_SIGNUP", true)
            if (defaults and 2 == 0 && goToRecommendStore) intent.putExtra("GO_TO_RECOMMEND_STORE", true)
            // Request code 710 comes back to the activity's onActivityResult.
            activity.startActivityForResult(intent, 710)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    /** Opens a me page row's screen with the menu's slide, for a result where [requestCode] is given. */
    private fun open(screen: Class<out Activity>, requestCode: Int? = null) {
        val activity = requireActivity()
        // Without a request code the screen is started plainly; with one, its result goes to the
        // activity's onActivityResult, not to this fragment.
        if (requestCode == null) activity.startActivity(Intent(activity, screen))
        else activity.startActivityForResult(Intent(activity, screen), requestCode)
        // Called right after the start call so that the slide applies to that transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /**
     * Shows the card only for a user with a referral while business mode is off; otherwise the
     * card is hidden.
     */
    fun updateReferralCard() {
        val mobileUserReferral = viewModel.userRepository.currentUser.mobileUserReferral
        if (mobileUserReferral != null && viewModel.userRepository.currentUser.mobileUserReferral != null && !AppSettings.settings.getBoolean("isBusinessMode", false)) {
            binding.cvUserReferral.isVisible = true
            binding.cvUserReferral.apply {
                // Both countdowns come from the referral's UTC share-by date, parsed to millis and
                // truncated to Int, and both are passed to setCardData with the referral.
                val daysUntil = TimeUtil.daysToTimestamp(TimeUtil.parseUtcMillis(viewModel.userRepository.currentUser.mobileUserReferral?.userReferralShareByDateUtc), true).toInt()
                val hoursUntil = TimeUtil.hoursToTimestamp(TimeUtil.parseUtcMillis(viewModel.userRepository.currentUser.mobileUserReferral?.userReferralShareByDateUtc)).toInt()
                this.setCardData(mobileUserReferral, daysUntil,
                    hoursUntil)
            }
        } else {
            binding.cvUserReferral.isVisible = false
        }
    }
}
