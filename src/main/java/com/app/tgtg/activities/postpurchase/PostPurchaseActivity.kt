/*
 * Hosts the post-purchase fragments in one navigation graph and moves the user through them one
 * step at a time. onCreate picks the start fragment: donation success, or purchase success with
 * the sharing link passed as an argument. It then launches postPurchaseStateCoroutine for the
 * activity's lifecycle. For each step, onStateChanged either navigates to that step's fragment or
 * calls the view model's onEvent(false), which runs processPendingCoroutine to move on. Every flag
 * comes from the view model's SavedStateHandle.
 */
package com.app.tgtg.activities.postpurchase

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.R
import kotlinx.coroutines.launch
import purchaseflow.PostPurchaseStep
import postpurchase.postPurchaseStateCoroutine
import app.consent.state.AppSettings2
import app.ui.Destination
import app.ui.DiscoverAction
import app.ui.MainActivityNavigator
import util.hasText

class PostPurchaseActivity : ActivityInjector(22) {

    val viewModel: PostPurchaseViewModel by viewModels()
    private lateinit var navController: NavController

    /**
     * Read from the view model's saved state on each access, so it reflects the intent's extras;
     * an absent key counts as false.
     */
    private val isManufacture
        get() = viewModel.savedStateHandle.get<Boolean>("IS_MANUFACTURE") ?: false
    private val isSurpriseDonation
        get() = viewModel.savedStateHandle.get<Boolean>("IS_DONATION") ?: false
    /**
     * Gates the notification explanation. It is true only on API 33 and above, while notifications
     * are off and the stored "notificationPermissionPermanentlyDenied" flag is unset.
     */
    val shouldShowNotificationPrompt: Boolean
        get() {
            return Build.VERSION.SDK_INT >= 33 &&
                !NotificationManagerCompat.from(this).areNotificationsEnabled() &&
                !AppSettings2.appsettings.getBoolean("notificationPermissionPermanentlyDenied", false)
        }

    /**
     * True when the user has a phone number with text and notifications are disabled. Both phone
     * steps need it.
     */
    val shouldShowDrareFen: Boolean
        get() {
            return viewModel.userData.phoneNumber.hasText() && !NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_purchase)

        setupContentLayout()

        // fragment_container in activity_post_purchase must hold a NavHostFragment, or this cast
        // throws.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

        navController = navHostFragment.navController

        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.post_purchase_navigation)

        // Only the purchase flow passes graph arguments. Its SHARING_URL can be null when the
        // intent lacks that key.
        if (isSurpriseDonation) {
            graph.setStartDestination(R.id.donationSuccessFragment)
            navController.setGraph(graph, null)
        } else {
            graph.setStartDestination(R.id.purchaseSuccessFragment)

            val graphArguments = Bundle()
            graphArguments.putString(
                "SHARING_URL",
                viewModel.savedStateHandle.get<String>("SHARING_URL")
            )

            navController.setGraph(graph, graphArguments)
        }

        // Launched last, after navController and its graph are set, because onStateChanged
        // navigates through them.
        lifecycleScope.launch { postPurchaseStateCoroutine(this@PostPurchaseActivity) }
    }

    companion object {

        /**
         * A step that does not apply calls onEvent(false), so the view model moves past it without
         * prompting; the user never sees that step.
         */
        @JvmStatic
        fun onStateChanged(activity: PostPurchaseActivity, step: PostPurchaseStep) {
            when (step) {
                PostPurchaseStep.NOTIFICATION_EXPLANATION -> {
                    if (activity.shouldShowNotificationPrompt) {
                        navigateTo(activity, R.id.toSolleTiaFragment)
                    } else {
                        activity.viewModel.onEvent(false)
                    }
                }
                PostPurchaseStep.EMAIL_EXPLANATION -> {
                    if (activity.viewModel.userData.email.hasText()) {
                        navigateTo(activity, R.id.toEmailExplanationFragment)
                    } else {
                        activity.viewModel.onEvent(false)
                    }
                }

                PostPurchaseStep.EMAIL_PROMPT -> {
                    // Prompt steps need the step's own shouldPrompt as well as the user condition.
                    // For example, EMAIL_PROMPT with an e-mail but shouldPrompt false is skipped.
                    if (activity.viewModel.userData.email.hasText() && step.shouldPrompt) {
                        navigateTo(activity, R.id.toEmailPromptFragment)
                    } else {
                        activity.viewModel.onEvent(false)
                    }
                }
                PostPurchaseStep.PHONE_EXPLANATION -> {
                    if (activity.shouldShowDrareFen) {
                        navigateTo(activity, R.id.toPhoneExplanationFragment)
                    } else {
                        activity.viewModel.onEvent(false)
                    }
                }
                PostPurchaseStep.PHONE_PROMPT -> {
                    if (activity.shouldShowDrareFen && step.shouldPrompt) {
                        navigateTo(activity, R.id.toDrareFenFragment)
                    } else {
                        activity.viewModel.onEvent(false)
                    }
                }
                // IS_MANUFACTURE is checked before manufactureMode, so it takes precedence. It
                // leads to Discover with the receipt id; manufactureMode leads to the manufacturer
                // destination, tagged "Celebration_Screen"; otherwise the user goes to plain
                // Discover.
                PostPurchaseStep.END -> {
                    if (activity.isManufacture) {
                        MainActivityNavigator(activity).apply {
                            action = DiscoverAction.MNU_PURCHASE_COMPLETE
                            destination = Destination.DISCOVER
                            // Taken from saved state, so it is null when the intent had no
                            // RECEIPT_ID.
                            id = activity.viewModel.savedStateHandle["RECEIPT_ID"]
                            start()
                        }
                    } else if (activity.viewModel.manufactureMode) {
                        MainActivityNavigator(activity).apply {
                            action = DiscoverAction.PURCHASE_COMPLETE
                            destination = Destination.MANUFACTURER
                            toDeliveryFrom = "Celebration_Screen"
                            start()
                        }
                    } else {
                        MainActivityNavigator(activity).apply {
                            action = DiscoverAction.PURCHASE_COMPLETE
                            destination = Destination.DISCOVER
                            start()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun navigateTo(activity: PostPurchaseActivity, id: Int) {
            // Navigates by the given action or destination id, passing no arguments.
            activity.navController.navigate(id, null)
        }
    }
}
