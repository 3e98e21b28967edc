/*
 * Handles clicks on Discover dialogs, with the integer type choosing the action. Type 0 closes the
 * loyalty card welcome dialog, stores that this user has seen it and tracks the hide. Type 1
 * accepts a pending referral, dismisses the coupon popups and tracks an invite. Any other type
 * extends or declines the referral and dismisses the popups without tracking. Every branch reads
 * from and writes to the owner's DiscoverViewModel.
 */
package app.discover

import android.view.View
import android.app.Dialog as AppDialog
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import app.consent.state.AppSettings
import tracking.EventParam
import tracking.TrackingAction

class DialogClickListener(
    @JvmField val owner: DiscoverFragment,
    @JvmField val dialog: AppDialog,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * Two-argument form for the loyalty welcome dialog: type is fixed at 0.
     */
    constructor(dialog: AppDialog, owner: DiscoverFragment) : this(owner, dialog, 0)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                val editor = AppSettings.usersettings.edit()
                // The user id is loaded from settings only when it is not already cached, so the
                // seen flag is keyed per user.
                if (AppSettings.currentUserId == null) {
                    AppSettings.currentUserId = AppSettings.settings.getString("currentUserId", null)
                }
                editor.putBoolean("${AppSettings.currentUserId}_loyaltyCardWelcomeDialogSeen", true).apply()
                owner.discoverViewModel.trackHideLoyalty(ContactUsSpinnerType.POPUP)
            }
            // Accept path: errorMutable is set to true for each coupon popup dismissed, so it can
            // be set twice when both checks hold.
            1 -> {
                val model: DiscoverViewModel = owner.discoverViewModel
                if (model.hasAwaitingReferral()) {
                    model.updateReferralState(ReferralAcceptanceState.ACCEPTED)
                }

                if (model.hasTwoCouponsLeft()) {
                    AppSettings.dismissTwoCouponsPopup()
                    model.errorMutable.setValue(true)
                }

                if (model.hasThreeCouponsLeft()) {
                    AppSettings.dismissThreeCouponsPopup()
                    model.errorMutable.setValue(true)
                }

                dialog.dismiss()
                owner.discoverViewModel.eventTrackingManager.trackEvent(
                    TrackingAction.ACTION_INVITE_FRIENDS,
                    EventParam.SOURCE,
                    "PopUp"
                )
            }
            else -> {
                // Dismiss path: a referral still awaiting a response gets more time, and one in
                // any other state is declined. Coupon popups are dismissed without setting
                // errorMutable.
                val model: DiscoverViewModel = owner.discoverViewModel
                if (model.hasAwaitingReferral()) {
                    if (model.referralAcceptanceState == ReferralAcceptanceState.AWAITING_RESPONSE) {
                        model.updateReferralState(ReferralAcceptanceState.RESPONSE_TIME_EXTENDED)
                    } else {
                        model.updateReferralState(ReferralAcceptanceState.DECLINED)
                    }
                }

                if (model.hasTwoCouponsLeft()) {
                    AppSettings.dismissTwoCouponsPopup()
                }

                if (model.hasThreeCouponsLeft()) {
                    AppSettings.dismissThreeCouponsPopup()
                }

                dialog.dismiss()
            }
        }
    }
}
