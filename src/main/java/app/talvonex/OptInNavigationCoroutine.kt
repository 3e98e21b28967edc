/*
 * Runs after an opt-in step: it refreshes the user data and then chooses the next screen, posting
 * an ActivityLaunchRequest to the view model's navigation. The branches are checked in order: push
 * opt-in after a newsletter opt-in, then the add-voucher screen for a deep-linked voucher code,
 * then the main screen's discover view, and otherwise the location picker. If the fetch fails, the
 * error is wrapped and posted to the error holder instead, and no navigation happens.
 */
package app.talvonex

import android.os.Bundle
import app.consent.state.AppSettings2
import app.ui.DiscoverAction
import holder.ValueHolder
import id.ActivityLaunchRequest
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.optin.OptInViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity

class OptInNavigationCoroutine(private val viewModel: OptInViewModel) {

    suspend fun run() {
        // One bundle is shared by all branches, and each branch fills in only the keys its target
        // reads.
        val bundle = Bundle()
        viewModel.userRepository.fetchUserData()
            .onSuccess {
                // After the newsletter opt-in, continue with the push opt-in unless notifications were permanently denied
                if (viewModel.optInType == "newsletter" && !viewModel.skipPushPrompt &&
                    !AppSettings2.appsettings.getBoolean(
                        "notificationPermissionPermanentlyDenied",
                        false
                    )
                ) {
                    // Takes priority over the voucher branches, so a pending voucher is handled
                    // only on a later pass.
                    bundle.putString("OPT_IN_TYPE", "push")
                    // The original context is passed on, so the push screen keeps the SIGNUP or
                    // LOGIN value that later checks depend on.
                    bundle.putSerializable("OPT_IN_CONTEXT", viewModel.context)
                    viewModel.navigation.postValue(
                        ActivityLaunchRequest(
                            OptInActivity::class.java,
                            bundle,
                            stopThisActivity = true
                        )
                    )
                } else if (viewModel.context != OptInContext.SIGNUP && viewModel.hasVoucher && !AppSettings2.appsettings.getString(
                        "deeplink_voucher_code",
                        null
                    )
                        .isNullOrEmpty()
                ) {
                    // For example, with context LOGIN, skipPushPrompt true, hasVoucher true and a
                    // stored deep-link code "X", this branch opens the add-voucher screen with
                    // code "X".
                    bundle.putBoolean("IS_ONBOARDING", true)
                    bundle.putString("code", AppSettings2.appsettings.getString("deeplink_voucher_code", null))
                    viewModel.navigation.postValue(
                        ActivityLaunchRequest(
                            AddVoucherActivity::class.java,
                            bundle,
                            stopThisActivity = true
                        )
                    )
                } else if (viewModel.context != OptInContext.SIGNUP && viewModel.hasVoucher) {
                    // Reached when there is a voucher but the stored code is null or empty.
                    bundle.putSerializable("ACTION", DiscoverAction.FORCE_SHOW_DISCOVER)
                    viewModel.navigation.postValue(
                        ActivityLaunchRequest(
                            MainActivity::class.java,
                            bundle,
                            stopThisActivity = true
                        )
                    )
                } else {
                    // Taken for every SIGNUP context that reaches this point. Unlike the other
                    // branches, it passes no stopThisActivity argument.
                    bundle.putBoolean("IS_ONBOARDING", true)
                    viewModel.navigation.postValue(
                        ActivityLaunchRequest(
                            LocationPickerActivity::class.java,
                            bundle
                        )
                    )
                }
            }
            .onFailure { viewModel.errorHolder.postValue(ValueHolder(it)) }
    }
}
