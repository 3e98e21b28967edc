/*
 * Turns one back press into a screen-specific action, chosen by the integer kind fixed at
 * construction and applied to the untyped target. Each branch of handleOnBackPressed casts target
 * to the type it expects, so a kind paired with the wrong target fails with a ClassCastException
 * on the first press, not at construction. The lambda constructor always sets kind 0, while the
 * other constructor takes any kind and always starts enabled. The dispatcher calls
 * handleOnBackPressed only when this is the most recently added enabled callback, so every branch
 * consumes the press, even one that ends up doing nothing.
 */
package androidx.activity

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.R
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.customview.SearchAndFilterView
import androidx.navigation.fragment.findNavController
import app.common.LoadingController
import app.discover.DiscoverFragment
import app.ui.Destination
import app.ui.MainActivityNavigator
import app.hilt.BaseFragment
import app.onboarding.OnboardingFragment
import app.consent.state.AppSettings
import app.util.ViewUtils
import app.base.fragment.MyStoreFragment as WebViewTabFragment
import androidx.work.WorkManager

/**
 * Back callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class LambdaOnBackPressedCallback : OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed: 0 a lambda, 3 to 28 a specific screen; any
     * other value expects a LegalActivity. (1 and 2 were the FragmentManager's and the
     * NavController's own callbacks, which those libraries keep.)
     */
    @JvmField
    val kind: Int

    /**
     * Object the selected branch acts on; nothing checks it against kind until handleOnBackPressed
     * casts it.
     */
    @JvmField
    val target: Any

    /**
     * Screen form: super(true) makes the callback enabled as soon as it is created, so it takes
     * presses as soon as it is added to a dispatcher.
     */
    constructor(kind: Int, target: Any) : super(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * Lambda form: kind is always 0 and the caller chooses the initial enabled state.
     */
    constructor(
        callback: LambdaOnBackPressedCallback.() -> Unit,
        enabled: Boolean
    ) : super(enabled) {
        this.kind = 0
        this.target = callback
    }

    /**
     * Returns nothing and cannot decline the press, so a branch that does nothing, such as kind 14
     * with back disabled, still keeps the dispatcher's fallback from running.
     */
    override fun handleOnBackPressed() {
        when (kind) {
            // The lambda gets this callback as its argument, so it can act on its own callback,
            // for example on its enabled state.
            0 -> {
                (target as (LambdaOnBackPressedCallback) -> Any?).invoke(this)
            }
            3 -> {
                val activity = target as ServerMessageActivity
                // While back is blocked the press is swallowed: no result is set and the activity
                // stays open.
                if (!activity.isBackBlocked) {
                    // The result is set before finish so that the activity that launched this one
                    // receives code 1.
                    activity.setResult(1)
                    activity.finish()
                }
            }
            // Kinds 4, 5, 7, 11, 19, 20 and 26 to 28 all finish through this shared helper rather
            // than by inline steps.
            4 -> ViewUtils.finishWithTransition(target as BadgesActivity)
            5 -> ViewUtils.finishWithTransition(target as CharityDocumentsActivity)
            6 -> {
                val activity: Activity = target as DonationActivity
                // A task-root activity has nothing beneath it, so finishing would leave the app;
                // instead the main screen opens on the discover tab with the stack cleared.
                // Example: when this activity is the only one in its task, isTaskRoot is true and
                // the navigator path runs.
                if (!activity.isTaskRoot) {
                    activity.finish()
                } else {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.clearStack = true
                    navigator.start()
                }
                // The slide transition runs after both paths, the plain finish and the navigator
                // start.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
            }
            7 -> ViewUtils.finishWithTransition(target as HelpCenterActivity)
            8 -> {
                val fragment: Fragment = target as BaseFragment
                val navController = fragment.findNavController()
                val activity: Activity = fragment.requireActivity()
                // navigateUp returns false when the nav graph has nothing to pop; only then does
                // the hosting activity finish with the slide.
                if (!navController.navigateUp()) {
                    activity.finish()
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_left_to_right,
                        R.anim.slide_out_from_left_to_right
                    )
                }
            }
            9 -> {
                val activity = target as HowDoesItWorkActivity
                // With back disabled the press is consumed with no navigation and no transition.
                // Otherwise a task-root activity opens the main screen on discover, and any other
                // one finishes.
                if (!activity.isBackDisabled) {
                    if (activity.isTaskRoot && !activity.isBackDisabled) {
                        val navigator = MainActivityNavigator(activity)
                        navigator.destination = Destination.DISCOVER
                        navigator.clearStack = true
                        navigator.start()
                    } else {
                        activity.finish()
                    }
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_left_to_right,
                        R.anim.slide_out_from_left_to_right
                    )
                }
            }
            10 -> {
                val activity: Activity = target as ItemViewActivity
                if (!activity.isTaskRoot) {
                    activity.finish()
                } else {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.clearStack = true
                    navigator.start()
                }
                activity.overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
            }
            11 -> ViewUtils.finishWithTransition(target as EmailAccessActivity)
            12 -> {
                val activity: Activity = target as EmailCodeAccessActivity
                ViewUtils.hideKeyboard(activity)
                // Cancels the unique work enqueued under this name before the screen closes. The
                // keyboard is hidden first, while the activity is still alive.
                WorkManager.getInstance(activity).cancelUniqueWork("UserPolling2")
                activity.finish()
            }
            13 -> {
                val fragment = target as OnboardingFragment
                val binding = fragment.binding!!
                // On the first page the press is consumed and nothing happens, so back never
                // leaves onboarding. Example: currentItem 2 moves to page 1, and currentItem 0
                // does nothing.
                if ((binding.onboardingViewPager as ViewPager2).currentItem != 0) {
                    val binding1 = fragment.binding!!
                    val pager = binding1.onboardingViewPager as ViewPager2
                    ViewUtils.showPreviousPage(pager)
                }
            }
            14 -> {
                val activity = target as OptInActivity
                if (activity.isBackEnabled) {
                    // The view model decides where to go; while isBackEnabled is false the press
                    // is ignored.
                    activity.viewModel.goBack()
                }
            }
            15 -> {
                val activity = target as MainActivity
                // The web view tab goes back through its own page history first and finishes the
                // activity only when there is none left. The discover tab finishes straight away.
                val currentFragment = activity.navigator.currentFragment()
                if (currentFragment is WebViewTabFragment) {
                    val webViewFragment = activity.navigator.currentFragment() as WebViewTabFragment
                    val binding = webViewFragment.binding!!
                    if (binding.webView.canGoBack()) {
                        val binding1 = webViewFragment.binding!!
                        binding1.webView.goBack()
                    } else {
                        activity.finish()
                    }
                } else if (currentFragment is DiscoverFragment) {
                    activity.finish()
                } else {
                    // Any other tab goes back to a home tab instead of closing the app. A
                    // logged-in user with isBusinessMode true gets item_my_store. A logged-out
                    // user, or a missing or false flag, gets item_discover.
                    val itemId = if (activity.viewModel.userRepository.tokenManager.isLoggedIn) {
                        val settings = AppSettings.settings
                        if (settings.getBoolean("isBusinessMode", false)) {
                            R.id.item_my_store
                        } else {
                            R.id.item_discover
                        }
                    } else {
                        R.id.item_discover
                    }
                    val binding = activity.binding!!
                    // Setting selectedItemId on the bottom bar switches the tab, so a second press
                    // lands in one of the branches above.
                    binding.bottomNavigationBar.selectedItemId = itemId
                }
            }
            16 -> {
                val fragment = target as DiscoverFragment
                // An open search is closed first, and the field, the fragment's search state and
                // the footer view are all reset. The next press finishes the activity, or does
                // nothing if the fragment has no activity.
                if (fragment.searchActive) {
                    fragment.searchActive = false
                    fragment.setSearchActive(false)
                    val binding = fragment.binding!!
                    val searchView = binding.footerView as SearchAndFilterView
                    searchView.setExpanded(false, false)
                } else {
                    val activity: Activity? = fragment.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
            }
            17 -> {
                val activity = target as ManufacturerItemDetailsActivity
                // The FAQ events are sent before the activity finishes or navigates.
                activity.trackFaqEvents()
                // Same task-root rule as kinds 6 and 10.
                if (!activity.isTaskRoot) {
                    activity.finish()
                } else {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.clearStack = true
                    navigator.start()
                }
                activity.overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
            }
            18 -> {
                val activity = target as ManufacturerAboutActivity
                val binding = activity.binding!!
                // The about pager goes back one page at a time; only on page 0 does the activity
                // finish.
                if (binding.pager.currentItem == 0) {
                    activity.finish()
                } else {
                    val binding1 = activity.binding!!
                    val pager = binding1.pager
                    ViewUtils.showPreviousPage(pager)
                }
            }
            19 -> ViewUtils.finishWithTransition(target as ManufacturerOrderActivity)
            20 -> ViewUtils.finishWithTransition(target as OrderActivity)
            21 -> {
                // The shown flag is saved on back too, before the view model gets onEvent(false).
                AppSettings.setDrareFenShown(true)
                val fragment = target as DrareFenFragment
                fragment.postPurchaseViewModel.onEvent(false)
            }
            22 -> {
                val activity: Activity = target as StoreViewActivity
                // Unlike kinds 6 and 10, finish runs on both paths; as task root the main screen
                // is started first, then this activity finishes.
                if (activity.isTaskRoot) {
                    val navigator = MainActivityNavigator(activity)
                    navigator.destination = Destination.DISCOVER
                    navigator.clearStack = true
                    navigator.start()
                }
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
            }
            23 -> {
                val activity: Activity = target as BrowseBucketActivity
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
            }
            24 -> {
                val activity = target as ContactUsActivity
                // While the loading dialog is showing, back is ignored entirely.
                if (!(activity.loadingDialog.value as LoadingController).isShowing) {
                    activity.finish()
                    // A modal screen leaves by sliding down; any other one slides out sideways.
                    if (activity.viewModel.isModal) {
                        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
                    } else {
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_left_to_right,
                            R.anim.slide_out_from_left_to_right
                        )
                    }
                }
            }
            25 -> {
                val activity = target as AutoRefundActivity
                (activity.loadingDialog.value as LoadingController).dismiss()
                activity.setResult(1002)
                activity.finish()
                activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
            }
            26 -> ViewUtils.finishWithTransition(target as Co2eSavedActivity)
            27 -> ViewUtils.finishWithTransition(target as MoneySavedActivity)
            28 -> ViewUtils.finishWithTransition(target as OrderListActivity)
            else -> ViewUtils.finishWithTransition(target as LegalActivity)
        }
    }
}
