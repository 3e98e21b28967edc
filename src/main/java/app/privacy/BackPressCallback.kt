/*
 * Supplies one back-press handler for a set of privacy, settings, voucher, store-login and web
 * screens. The integer type picks a branch, and ref is cast to the screen that branch expects, so
 * a mismatched pair throws ClassCastException on the first back press. Passing true to the
 * superclass enables the callback from construction, so it consumes back presses once it is added
 * to a dispatcher. Most branches only call g0_2.A0 with the activity. The rest first check screen
 * state, such as a pending sync opt-in, an enabled save button, an onboarding flag or web history,
 * and then choose what to do.
 */
package app.privacy

import androidx.activity.OnBackPressedCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.braintreepayments.api.q_2
import androidx.navigation.fragment.findNavController
import app.common.AlertDialogBuilder
import app.notificationsettings.callbacks.NotificationSettingsAction
import app.store.login.StoreLoginBaseFragment
import app.ui.DiscoverAction
import app.ui.MainActivityNavigator
import jd.EventParam
import jd.TrackingAction
import pn.g0_2

// Back handling shared by several screens, selected by type
class BackPressCallback(val type: Int, val ref : Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Types 0 to 15 map to fixed screens; any other value, negatives included, is treated as
        // the web view case.
        when (type) {
            0 -> {
                val activity = ref as PrivacyActionActivity
                // Cases 0, 2, 3, 4 and 13 pass exactly these arguments.
                g0_2.A0(activity, false, false, 6)
            }
            1 -> {
                val activity = ref as TrackingConsentActivity
                // The save-and-track sequence runs only while the view model reports sync opt-in;
                // otherwise back just finishes with a slide animation.
                if (activity.viewModel.isSyncOptIn()) {
                    // Back selects false for the sync option before save() runs, so the state that
                    // gets saved reflects that choice.
                    activity.viewModel.dispatchSyncOptionSelected(false)
                    activity.viewModel.save()
                    if (activity.viewModel.isSyncOptIn()) {
                        activity.viewModel.notifyOptInViaFacebookSdk()
                    }
                    activity.viewModel.dispatchSyncOptInFinished()
                    // The event records the value Back under the OPT_IN parameter, after the view
                    // model steps and before the screen closes.
                    activity.eventTrackingManager.track(TrackingAction.ACTION_TRACKING_OPTIN, EventParam.OPT_IN, "Back")
                    activity.close()
                    activity.finish()
                } else {
                    activity.finish()
                    // Called after finish(), this sets the animation used for that exit.
                    activity.overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
                }
            }
            2 -> {
                val activity = ref as TrackingConsentDetailActivity
                g0_2.A0(activity, false, false, 6)
            }
            3 -> {
                val activity = ref as SettingsActivity
                g0_2.A0(activity, false, false, 6)
            }
            4 -> {
                val activity = ref as ProfileActivity
                g0_2.A0(activity, false, false, 6)
            }
            5 -> {
                val activity = ref as EditDataActivity
                // Cases 5, 6 and 9 share these arguments, while cases 7 and 15 and the fallbacks
                // of 8, 10 and 12 share (false, true, 2).
                g0_2.A0(activity, true, false, 4)
            }
            6 -> {
                val activity = ref as EditAddressActivity
                g0_2.A0(activity, true, false, 4)
            }
            7 -> {
                val activity = ref as HiddenStoresActivity
                g0_2.A0(activity, false, true, 2)
            }
            8 -> {
                val activity = ref as NotificationSettingsActivity
                // While the save button is enabled, back shows a confirm-exit dialog instead of
                // leaving.
                if (activity.binding.saveButton.isEnabled) {
                    val popupUnsaveData = AlertDialogBuilder(activity)
                    popupUnsaveData.setTitle(R.string.notification_settings_confirm_exit_alert_title)
                    popupUnsaveData.setDescription(R.string.notification_settings_confirm_exit_alert_description)
                    popupUnsaveData.setPositiveBtnText(R.string.notification_settings_confirm_exit_alert_positive_btn)
                    // The two buttons hand the choice to NotificationSettingsAction with 0 for
                    // positive and 1 for negative.
                    popupUnsaveData.setPositiveBtnClick(NotificationSettingsAction(activity, 0))
                    popupUnsaveData.setNegativeBtnText(R.string.notification_settings_confirm_exit_alert_negative_btn)
                    popupUnsaveData.setNegativeBtnClick(NotificationSettingsAction(activity, 1))
                    popupUnsaveData.show()
                } else {
                    g0_2.A0(activity, false, true, 2)
                }
            }
            9 -> {
                val activity = ref as PaymentDetailActivity
                g0_2.A0(activity, true, false, 4)
            }
            10 -> {
                val activity = ref as VoucherClaimedActivity
                // A missing IS_ONBOARDING entry gives null, which the elvis check below treats as
                // false.
                val isOnboarding = activity.viewModel.savedStateHandle.get("IS_ONBOARDING") as Boolean?
                if (isOnboarding ?: false) {
                    // During onboarding, back opens the main screen with discover forced and
                    // clearStack set, rather than returning to the previous screen.
                    val navigator = MainActivityNavigator(activity)
                    navigator.withAction(DiscoverAction.FORCE_SHOW_DISCOVER)
                    navigator.clearStack = true
                    navigator.start()
                } else {
                    g0_2.A0(activity, false, true, 2)
                }
            }
            11 -> {
                val activity = ref as AddVoucherActivity
                // Unlike cases 10 and 12, this reads the flag from a view model property, and its
                // non-onboarding path calls g0_2.z0 instead of A0.
                if (activity.viewModel.isOnboarding) {
                    val navigator = MainActivityNavigator(activity)
                    navigator.withAction(DiscoverAction.FORCE_SHOW_DISCOVER)
                    navigator.clearStack = true
                    navigator.start()
                } else {
                    g0_2.z0(activity, true, true)
                }
            }
            12 -> {
                val activity = ref as VoucherDetailActivity
                // Same onboarding handling as case 10, reading the flag from the saved state
                // handle.
                val isOnboarding = activity.viewModel.savedStateHandle.get("IS_ONBOARDING") as Boolean?
                if (isOnboarding ?: false) {
                    val navigator = MainActivityNavigator(activity)
                    navigator.withAction(DiscoverAction.FORCE_SHOW_DISCOVER)
                    navigator.clearStack = true
                    navigator.start()
                } else {
                    g0_2.A0(activity, false, true, 2)
                }
            }
            13 -> {
                val activity = ref as StoreLoginActivity
                g0_2.A0(activity, false, false, 6)
            }
            14 -> {
                val fragment = ref as StoreLoginBaseFragment
                // This is the only fragment case; requireActivity throws IllegalStateException if
                // the fragment is detached, and closeIfDone gets both the nav controller and the
                // host activity.
                fragment.closeIfDone(fragment.findNavController(), fragment.requireActivity())
            }
            15 -> {
                val activity = ref as InviteFriendsActivity
                g0_2.A0(activity, false, true, 2)
            }
            else -> {
                val activity = ref as WebViewActivity
                // Check if we can go back in webview history
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                } else {
                    // Only a web view that is its task's root goes through q_2.E; otherwise it
                    // slides out and finishes.
                    if (activity.isTaskRoot) {
                        q_2.E(activity, false)
                    } else {
                        // Here the transition is set before finish(), the reverse of the order in
                        // case 1.
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_left_to_right,
                            R.anim.slide_out_from_left_to_right
                        )
                        activity.finish()
                    }
                }
            }
        }
    }
}
