/*
 * Routes many unrelated one-argument callbacks through a single function object. invoke switches
 * on kind, casts the incoming value and the target to the types that kind expects, and then either
 * does the work inline or forwards to onClick, onAnimation, onError or onToggle, which switch on
 * kind again. The kind and target must agree, because every branch casts target and value without
 * checking, and a mismatch throws ClassCastException. Most branches return Unit; kind 3 returns a
 * Boolean match result.
 */
package app.network2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.ImageView
import app.actions.StoreDescriptionView
import app.activities.base.BaseActivity
import viewholders.ImageViewHolder
import app.browse.BucketSelection
import app.common.AlertDialogBuilder
import app.common.FakePaymentMethodPopup
import app.consent.state.AppSettings2
import app.databinding.HomeScreenBinding
import app.discover2.StoreViewBinding
import app.databinding.PhoneNumberDialogBaseBinding
import app.ui.tasks.DialogActionWrapper
import app.discover.cards.BucketCardView
import app.discover.cards.BucketListView
import app.discover.cards.BucketRowView
import app.discover.cards.CareersCardView
import app.discover.cards.ManufacturerCardView
import app.discover.cards.NotLiveHereCardView
import app.discover.cards.ReferralCardView
import app.discover.cards.ReferralCardView2
import app.discover.cards.RetryCardView
import app.discover2.DiscoverAdapter
import app.discover2.StoreView
import errors.GenericError
import errors.NoConnectionError
import app.favorites.FavoritesFragment
import app.favorites.ItemBindingState
import app.menu.MePageFragment
import app.order.callbacks.OrderRedeemListenerImpl
import app.order.state.OrderReminderCardView
import app.paging.ui.ItemType2
import app.paging.ui.ListItem
import dialogactions.DialogActions
import app.refund.DialogPositiveAction
import holder.ValueHolder
import mapapi.StoreInfo
import tracking.BucketImpression
import app.tracking.EventParam
import app.tracking.TrackingAction
import app.tracking.TrackingSource
import animations.EaseInterpolator as AnimationInterpolator
import app.ui.Destination
import app.ui.MainActivityNavigator
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView
import com.app.tgtg.activities.orderview.OrderRedeemer
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessFragment
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListViewModel
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherType
import com.braintreepayments.api.q_2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.net.UnknownHostException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// One callback object per use; kind selects which callback it stands for and target is what it acts on.
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles view clicks for the kinds that invoke forwards here. The view argument is never
     * read, so only kind and target decide what happens. Any kind without its own branch,
     * including the kinds outside 0 to 28 that invoke forwards, reaches the final branch and must
     * carry a FakePaymentMethodPopup target.
     */
    fun onClick(view: View) {
        when (kind) {
            2 -> {
                val holder = target as ItemBindingState

                // Update item
                val item = holder.item
                // The model flag is flipped first, so the icon update, the removal and the view
                // model call below all see the toggled state.
                item.favorite = !item.favorite

                // Update view
                val favIcon = holder.itemBinding.favIcon
                val favoriteItem = holder.item
                favIcon.updateIcon(favoriteItem.favorite, true, false)

                // Update adapter
                val callback = holder.itemChangedCallback as FavoritesFragment
                // The item-changed callback is assumed to be FavoritesFragment. The item is
                // removed from the list before the view model is told its new favorite state.
                callback.removeItem(favoriteItem)
                val viewModel = callback.viewModel
                viewModel.updateFavoriteState(favoriteItem)
            }
            4 -> {
                val userReferralCardView = target as UserReferralCardView
                userReferralCardView.eventTrackingManager.trackEventWithParam(
                    TrackingAction.ACTION_INVITE_FRIENDS,
                    EventParam.SOURCE,
                    TrackingSource.DISCOVER
                )
                // findActivity unwraps the card's possibly wrapped context to reach the hosting
                // activity, which is then cast to BaseActivity.
                val activity: Activity = FragmentComponentManager.findActivity(userReferralCardView.context) as BaseActivity
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                intent.putExtra("openedFrom", "Discover")
                activity.startActivity(intent)
                // The slide-in-from-right transition replaces the default one. It has to come
                // right after startActivity to apply to this launch.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            7 -> {
                // Redeem order
                val redeemListener = (target as OrderRedeemer).redeemListener
                // A tap does nothing when no redeem listener is attached. Otherwise the listener
                // is assumed to be OrderRedeemListenerImpl, and its activity's view model performs
                // the redeem.
                if (redeemListener != null) {
                    (redeemListener as OrderRedeemListenerImpl).activity.viewModel.redeemOrder()
                }
            }
            8 -> {
                val cardView = target as OrderReminderCardView
                // The card's context is cast directly to Activity without unwrapping, so the card
                // must be inflated with an activity context.
                val activity = cardView.context as Activity
                val builder = AlertDialogBuilder(activity)
                builder.setTitle(R.string.order_card_push_alert_title)
                builder.setDescription(R.string.order_card_push_alert_description)
                builder.setPositiveText(R.string.order_card_push_alert_positive_btn)
                // The positive button runs DialogActionWrapper with selector 21 on this card. No
                // negative action is set here, only its text.
                builder.positiveAction = DialogActionWrapper(21, cardView)
                builder.setNegativeText(R.string.order_card_push_alert_negative_btn)
                builder.focusable = false
                builder.show()
            }
            10 -> {
                // Set acceptedMarketing to false
                (target as DonationSuccessFragment).postPurchaseViewModel.submitEmailPreference(false)
            }
            14 -> {
                // Hide shared preference
                val editor = AppSettings2.usersettings.edit()
                // The current user id is loaded lazily from settings the first time it is needed.
                // Example: id 42 gives the key 42_careersCardDismissed. If the id is still null,
                // string templating produces null_careersCardDismissed. apply writes the flag
                // asynchronously.
                if (AppSettings2.currentUserId == null) {
                    AppSettings2.currentUserId = AppSettings2.settings.getString("currentUserId", null)
                }
                editor.putBoolean("${AppSettings2.currentUserId}_careersCardDismissed", true).apply()

                // Analytics
                val careersCardView = target as CareersCardView
                careersCardView.eventTrackingManager.trackEventWithParam(
                    TrackingAction.ACTION_DISCOVER_CARD_DISMISSED,
                    EventParam.TYPE,
                    "Careers"
                )

                // Remove self
                val discoverRow2 = careersCardView.discoverRow
                // Removal is delegated to the callback the card was given, which receives the
                // card's own discover row so the owner can locate it.
                careersCardView.removeSelfFromParent.invoke(discoverRow2)
            }
            15 -> {
                val cardView = target as ManufacturerCardView
                val activity = FragmentComponentManager.findActivity(cardView.context) as BaseActivity
                val navigator = MainActivityNavigator(activity)
                // Destination and source are set on the navigator before navigate is called.
                navigator.destination = Destination.MANUFACTURER
                navigator.source = "Discover_Card"
                navigator.navigate()
            }
            16 -> {
                // Open donation activity
                val bucketCardView = target as BucketCardView
                val activity = FragmentComponentManager.findActivity(bucketCardView.context) as BaseActivity
                val intent = Intent(activity, DonationActivity::class.java)
                // Only the bucket's donation object is passed to the donation screen, under the
                // donation key.
                intent.putExtra("donation", bucketCardView.bucket.donation)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            17 -> {
                val notLiveHereCardView = target as NotLiveHereCardView
                val context = FragmentComponentManager.findActivity(notLiveHereCardView.context)
                q_2.I(context as BaseActivity)
            }
            18 -> {
                (target as RetryCardView).retryAction?.run()
            }
            19 -> {
                val referralCardView = target as ReferralCardView
                referralCardView.eventTrackingManager.trackEvent(TrackingAction.ACTION_C2B_REFERRAL_CARD_CLICKED)
                val activity: Activity = FragmentComponentManager.findActivity(referralCardView.context) as BaseActivity
                val url = referralCardView.url
                val intent = Intent(activity, WebViewActivity::class.java)
                // The web view receives the card's URL plus a STORE_REFERRAL flag, and the click
                // is tracked before the launch.
                intent.putExtra("URL", url)
                intent.putExtra("STORE_REFERRAL", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            20 -> {
                // Open browse bucket page
                val bucketRow = target as BucketRowView
                val bucket = bucketRow.bucket
                val displayType = bucket.displayType
                // The whole bucket object is placed in the BucketSelection singleton, while the
                // intent carries only filler type, display type and title. The singleton is set
                // before the activity starts.
                BucketSelection.openedBucketDisplayType = displayType
                BucketSelection.openedBucket = bucket
                val intent = Intent(bucketRow.context, BrowseBucketActivity::class.java)
                intent.putExtra("FILLER_TYPE", bucket.fillerType)
                intent.putExtra("DISPLAY_TYPE", bucket.displayType)
                intent.putExtra("TITLE", bucket.bucketTitle)
                // Unlike the other branches, the activity here is only cast to Activity, not
                // BaseActivity.
                val activity = FragmentComponentManager.findActivity(bucketRow.context) as Activity
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            21 -> {
                val referralCardView = target as ReferralCardView2
                // Same tracking and launch flow as kind 4, but for the second referral card type.
                referralCardView.eventTrackingManager.trackEventWithParam(
                    TrackingAction.ACTION_INVITE_FRIENDS,
                    EventParam.SOURCE,
                    TrackingSource.DISCOVER
                )
                val activity: Activity = FragmentComponentManager.findActivity(referralCardView.context) as BaseActivity
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                intent.putExtra("openedFrom", "Discover")
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            23 -> {
                (target as StoreView).favoriteOnClickLister?.invoke()
            }
            26 -> {
                // Resets the phone fields to a bare plus prefix and an empty number.
                val binding = target as PhoneNumberDialogBaseBinding
                (binding.etPhonePrefix as EditText).setText("+")
                (binding.etPhoneNumber as EditText).setText("")
            }
            else -> {
                val fragment = target as FakePaymentMethodPopup
                // The parent fragment is checked for ApeListener before the cast, so a parent that
                // does not implement it turns the click into a no-op. requireParentFragment throws
                // IllegalStateException when the popup has no parent fragment.
                if (fragment.requireParentFragment() is FakePaymentMethodPopup.ApeListener) {
                    val parent = fragment.requireParentFragment() as FakePaymentMethodPopup.ApeListener
                    parent.onApeClicked()
                }
            }
        }
    }

    /**
     * Runs on an animation event for kinds 5 and 11. The animation argument itself is not read.
     */
    fun onAnimation(animation: Animation) {
        when (kind) {
            5 -> {
                // Show views
                // (the bottom bar's shadow and layout, which this binding holds as logoImage and headerLayout)
                val bindingHolder = target as HomeScreenBinding
                bindingHolder.logoImage.visibility = View.VISIBLE
                bindingHolder.headerLayout.visibility = View.VISIBLE
            }
            else -> {
                val animation_1: View = (target as ImageViewHolder).ivPostpurchaseTip as ImageView
                // Scales the tip image so its width grows from 90% to 100% while its height
                // shrinks from 120% to 100%. The pivot sits at half the width and, through the
                // last argument, 80% of the height. Example: a 100 by 100 view starts 90 wide and
                // 120 tall, anchored at point (50, 80).
                val fade = ScaleAnimation(
                    0.9f, // Start X scale
                    1.0f, // End X scale
                    1.2f, // Start Y scale
                    1.0f, // End Y scale
                    Animation.RELATIVE_TO_SELF,
                    0.5f, // Pivot X
                    Animation.RELATIVE_TO_SELF,
                    0.8f
                )
                fade.duration = 1000L
                fade.interpolator = AnimationInterpolator()
                // fillAfter keeps the end state applied after the one-second run instead of
                // restoring the pre-animation transform.
                fade.fillAfter = true
                animation_1.startAnimation(fade)
            }
        }
    }

    /**
     * Error callback for kinds 9 and 25. Kind 9 needs a non-null error, since the !! assertion
     * throws on null. The other kind silently ignores a null error.
     */
    fun onError(error: Throwable?) {
        when (kind) {
            9 -> {
                val context = (target as EmailPromptFragment).requireContext()
                ViewUtils.showError(context, error!!)
            }
            else -> if (error != null) {
                val model = target as OrderListViewModel
                // Both the plain isLoading flag and the observable loading value are cleared, so
                // the internal state and the observers agree.
                model.isLoading = false
                model.loading.value = false
                // UnknownHostException, raised when a host name cannot be resolved, becomes
                // NoConnectionError. Every other throwable becomes GenericError, and both are
                // wrapped in ValueHolder before being published.
                model.error.value = if (error is UnknownHostException) {
                    ValueHolder(NoConnectionError)
                } else {
                    ValueHolder(GenericError)
                }
                // The error is logged only after the UI state has been updated, with a null first
                // argument.
                ViewUtils.logError(null, error)
            }
        }
    }

    /**
     * Toggle result for kinds 24 and 27. For kind 27, true shows the hidden-store unlock success
     * dialog and false shows the unlock error.
     */
    fun onToggle(isChecked: Boolean) {
        when (kind) {
            24 -> {
                val favIcon = (target as StoreViewBinding).favIcon as FavoriteIconView
                // Mirrors the toggle into the favorite icon, using the same true and false flag
                // pair as the favorites list.
                favIcon.updateIcon(isChecked, true, false)
            }
            else -> if (isChecked) {
                val activity = target as HiddenStoresActivity
                val builder = AlertDialogBuilder(activity)
                builder.setDescription(R.string.hidden_stores_unlock_succes_message)
                builder.setPositiveText(R.string.hidden_stores_unlock_succes_btn)
                builder.positiveAction = DialogActions.DEFAULT
                // Dismissing the dialog runs DialogPositiveAction with selector 4 on the activity,
                // while the positive button only uses the default action.
                builder.dismissAction = DialogPositiveAction(4, activity)
                builder.show()
            } else {
                (target as HiddenStoresActivity).showError(R.string.unlock_hidden_store_error)
            }
        }
    }

    /**
     * Single entry point for the one-argument function type. kind decides what type the argument
     * is cast to, and every branch returns explicitly.
     */
    override fun invoke(value: Any?): Any? {
        // Only kind 3 reads this. It starts true and is cleared by any mismatch.
        var matches = true
        when (kind) {
            0 -> {
                val builder = value as JsonBuilder
                // Omits null properties when encoding and lets absent nullable fields decode as
                // null. Unknown keys are skipped instead of failing. The serializers module is
                // copied from the target Json so its registered serializers carry over.
                builder.explicitNulls = false
                builder.ignoreUnknownKeys = true
                builder.serializersModule = (target as Json).serializersModule
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<Boolean>
                // Writes the incoming flag into the shared reference cell. A null value throws
                // NullPointerException through !!.
                ref.element = (value as Boolean?)!!
                return Unit
            }
            2 -> {
                onClick(value as View)
                return Unit
            }
            3 -> {
                // Whether the list entry shows the same item as the target
                val listItem = value as ListItem
                // Only BASE_ITEM entries can match, and they are compared by item id. A null
                // payload gives a null id, which matches only when the target's id is also null.
                // Example: payload id A against target id A returns true, and any other item type
                // returns false.
                if (listItem.itemType == ItemType2.BASE_ITEM) {
                    val item = listItem.payload as Item?
                    val itemId = item?.information?.itemId
                    if (itemId != (target as Item).information.itemId) {
                        matches = false
                    }
                } else {
                    matches = false
                }
                return matches
            }
            4 -> {
                onClick(value as View)
                return Unit
            }
            5 -> {
                onAnimation(value as Animation)
                return Unit
            }
            6 -> {
                val response = value as UserImpactResponse?
                if (response != null) {
                    (target as MePageFragment).setImpact(response)
                }
                return Unit
            }
            7 -> {
                onClick(value as View)
                return Unit
            }
            8 -> {
                onClick(value as View)
                return Unit
            }
            9 -> {
                onError(value as Throwable?)
                return Unit
            }
            10 -> {
                onClick(value as View)
                return Unit
            }
            11 -> {
                onAnimation(value as Animation)
                return Unit
            }
            12 -> {
                val store = value as StoreInfo
                val storeDescriptionView = target as StoreDescriptionView
                // The store info is always assigned, but the map is redrawn only when the view
                // already has a store.
                storeDescriptionView.mapAdapter = store
                if (storeDescriptionView.store != null) {
                    storeDescriptionView.updateMap()
                }
                return Unit
            }
            13 -> {
                val impression = value as BucketImpression
                (target as BucketListView).bucketImpressionListener?.invoke(impression)
                return Unit
            }
            14 -> {
                onClick(value as View)
                return Unit
            }
            15 -> {
                onClick(value as View)
                return Unit
            }
            16 -> {
                onClick(value as View)
                return Unit
            }
            17 -> {
                onClick(value as View)
                return Unit
            }
            18 -> {
                onClick(value as View)
                return Unit
            }
            19 -> {
                onClick(value as View)
                return Unit
            }
            20 -> {
                onClick(value as View)
                return Unit
            }
            21 -> {
                onClick(value as View)
                return Unit
            }
            22 -> {
                // Remove the dismissed row
                val discoverRow = value as DiscoverBucket2
                val adapter = target as DiscoverAdapter
                // indexOfBucket returns -1 when the row is absent, and the list is then left
                // untouched. The bucket is removed before notifyItemRemoved, so the adapter count
                // already matches when the list reacts. The dismiss listener is told true in both
                // cases.
                val index = adapter.indexOfBucket(discoverRow)
                if (index != -1) {
                    adapter.buckets.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
                adapter.dismissListener?.accept(true)
                return Unit
            }
            23 -> {
                onClick(value as View)
                return Unit
            }
            24 -> {
                onToggle(value as Boolean)
                return Unit
            }
            25 -> {
                onError(value as Throwable?)
                return Unit
            }
            26 -> {
                onClick(value as View)
                return Unit
            }
            27 -> {
                onToggle(value as Boolean)
                return Unit
            }
            28 -> {
                val response = value as AddVoucherResponse
                val activity = target as AddVoucherActivity
                // Maps the add-voucher result state to either navigation or an error message.
                // States not listed here do nothing.
                when (response.state) {
                    AddVoucherState.OK -> {
                        // An OK state without voucher details is treated as a server problem and
                        // shows the busy message.
                        if (response.voucherDetails != null) {
                            ViewUtils.hideKeyboard(activity)
                            // The keyboard is hidden and the adding-voucher flag is cleared before
                            // the screen is left.
                            AppSettings2.setAddingVoucher(false)
                            // Referral vouchers open the claimed screen with a slide transition.
                            // Other types open the detail screen with the toolbar hidden, the
                            // button shown and the default transition. Both routes pass the
                            // onboarding flag and finish this activity.
                            if (response.type == VoucherType.USER_REFERRAL) {
                                val voucherDetails = response.voucherDetails!!
                                val isOnboarding = activity.viewModel.isOnboarding
                                val intent = Intent(activity, VoucherClaimedActivity::class.java)
                                intent.putExtra("voucher", voucherDetails)
                                intent.putExtra("IS_ONBOARDING", isOnboarding)
                                activity.startActivity(intent)
                                activity.overridePendingTransition(
                                    R.anim.slide_in_from_right_to_left,
                                    R.anim.slide_out_from_right_to_left
                                )
                                activity.finish()
                            } else {
                                val voucherDetails = response.voucherDetails!!
                                val isOnboarding = activity.viewModel.isOnboarding
                                val intent = Intent(activity, VoucherDetailActivity::class.java)
                                intent.putExtra("voucher", voucherDetails)
                                intent.putExtra("show_toolbar", false)
                                intent.putExtra("show_button", true)
                                intent.putExtra("IS_ONBOARDING", isOnboarding)
                                activity.startActivity(intent)
                                activity.finish()
                            }
                        } else {
                            activity.showError(R.string.generic_error_servers_are_busy)
                        }
                    }
                    AddVoucherState.EXPIRED ->
                        activity.showError(R.string.voucher_add_error_expired_voucher)
                    AddVoucherState.NOT_VALID ->
                        activity.showError(R.string.voucher_add_error_invalid_voucher)
                    // Three campaign-related states share the no-seats message.
                    AddVoucherState.NO_ITEMS_LEFT_IN_CAMPAIGN,
                    AddVoucherState.CAMPAIGN_NOT_ACTIVE,
                    AddVoucherState.NO_SEATS_LEFT ->
                        activity.showError(R.string.voucher_add_error_no_seats_voucher)
                    AddVoucherState.USER_NOT_ELIGIBLE -> {
                        // Eligibility errors pick a referral-specific message when the voucher
                        // type is USER_REFERRAL.
                        if (response.type == VoucherType.USER_REFERRAL) {
                            activity.showError(R.string.voucher_add_error_user_referral_not_eligible)
                        } else {
                            activity.showError(R.string.voucher_add_error_user_not_eligible)
                        }
                    }
                    AddVoucherState.ALREADY_USED -> {
                        // Already-used errors also choose their message by voucher type.
                        if (response.type == VoucherType.USER_REFERRAL) {
                            activity.showError(R.string.voucher_add_error_user_referral_already_redeemed)
                        } else {
                            activity.showError(R.string.voucher_add_error_already_used)
                        }
                    }
                    AddVoucherState.USER_REFERRAL_ON_SAME_DEVICE ->
                        activity.showError(R.string.voucher_add_error_user_referral_same_device)
                    else -> {}
                }
                return Unit
            }
            else -> {
                // Kinds below 0 or above 28 are treated as clicks and reach onClick's final
                // branch.
                onClick(value as View)
                return Unit
            }
        }
    }
}
