/*
 * Routes many unrelated UI callbacks through one Function1 object whose integer type picks the
 * behavior, with target and argument holding the screen, view or data that behavior needs. invoke
 * is the entry point: it sends click types to onClick, handles 9 and 10 as Boolean results from
 * the notification settings screen, and handles 13 as a shortened referral link. Each branch casts
 * target and argument to the types its number expects, so a creator must pair the number with
 * matching objects or the cast throws. Branches start activities, show dialogs, validate form
 * input or update view models; the object keeps no state beyond its three constructor values.
 */
package app.obnedor.actions

import app.refund.DialogPositiveAction as FragmentAction
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activities.base.BaseActivity
import app.actions.StoreAddressView
import app.actions.StoreContactDetailsView as StoreWebsiteView
import app.actions.StoreInfoView
import bindings.ViewBindingHolder
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.SeltaRiaBucket
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationToggleView
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.InputFieldView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import com.braintreepayments.api.q_2
import androidx.lifecycle.viewModelScope
import common.DateUtils
import app.ui.Destination as MainTab
import dagger.hilt.android.internal.managers.FragmentComponentManager
import databinding.HiddenStoresBinding
import databinding.NotificationSettingsBinding
import dialogactions.DialogActions
import dialoglisteners.DismissClickListener
import app.common.AlertDialogBuilder
import app.discover.cards.BucketListView
import app.discover.cards.SeltaRiaView as FlashSalesCardView
import discover.UrlBucketView
import discover.UrlCardView
import dynamiclinks.ShortLink
import dynamiclinksimpl.ShortLinkResult
import app.solbenia.unlockHiddenStore
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.DialogClickListener
import app.common.AlertDialogBuilder as DialogBuilder
import app.common.WaitForThirdPartyDialog as WaitingThirdPartyFragment
import search.SearchAndFilterBinding
import signup.StoreSignupBinding
import app.util.ViewUtils as KeyboardHelper
import app.support.ContactUsReason as ContactReason
import tracking.EventParam
import tracking.TrackingAction
import utils.UiUtils

/**
 * Shared one-argument callback; [type] selects which action runs on [target] and [argument].
 */
class ActionLambda(
    val target: Any?,
    val type: Int,
    val argument: Any?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Puts the store information in target and the view in argument, which is the order the type 1
     * branch casts them in.
     */
    constructor(view: StoreWebsiteView, information: StoreInformation) : this(information, 1, view)

    /**
     * Handles the click-style types. Where a branch needs the clicked view, it takes it from
     * argument. Type 15 has no case of its own and falls to the final else branch, which expects a
     * WaitingThirdPartyFragment.
     */
    fun onClick(view: View) {
        when (type) {
            0 -> {
                val storeLocation = (target as StoreInformation).storeLocation
                // A street address and coordinates must both be present; otherwise the click does
                // nothing. Types 0 and 2 run the same logic and differ only in the view class they
                // cast argument to for its context.
                if (storeLocation.address.streetAddress != null && storeLocation.latLngInfo != null) {
                    // The view's context is cast to Activity and then force-unwrapped, so this
                    // branch expects the view to sit directly in an Activity context.
                    val context = (argument as StoreInfoView).context as Activity?
                    q_2.Q(
                        context!!,
                        storeLocation.address.streetAddress!!,
                        storeLocation.latLngInfo!!.latitude,
                        storeLocation.latLngInfo!!.longitude,
                    )
                }
            }
            1 -> {
                val context = (argument as StoreWebsiteView).context
                // Passes the store's website together with the hosting activity.
                q_2.N(context as Activity, (target as StoreInformation).website)
            }
            2 -> {
                val storeLocation = (target as StoreInformation).storeLocation
                // Same guard as type 0, with the context taken from a StoreAddressView instead.
                if (storeLocation.address.streetAddress != null && storeLocation.latLngInfo != null) {
                    val context = (argument as StoreAddressView).context as Activity?
                    q_2.Q(
                        context!!,
                        storeLocation.address.streetAddress!!,
                        storeLocation.latLngInfo!!.latitude,
                        storeLocation.latLngInfo!!.longitude,
                    )
                }
            }
            3 -> {
                val bucketView = target as BucketListView
                val bucket = argument as DiscoverBucket
                // FAVORITES and MANUFACTURER switch tabs inside MainActivity; every other display
                // type opens a separate BrowseBucketActivity.
                when (bucket.displayType) {
                    "FAVORITES" -> {
                        // findActivity unwraps the view's context to its activity; the cast
                        // assumes the bucket list is hosted by MainActivity.
                        val activity = FragmentComponentManager.findActivity(bucketView.context) as MainActivity
                        activity.navigateTo(MainTab.FAVORITES, null)
                    }
                    "MANUFACTURER" -> {
                        val activity = FragmentComponentManager.findActivity(bucketView.context) as MainActivity
                        activity.navigateTo(MainTab.MANUFACTURER, "Manufacturer_Bucket")
                    }
                    else -> {
                        // The extras carry the bucket's filler type, display type and title, so
                        // the browse screen can show the same bucket.
                        val intent = Intent(bucketView.context, BrowseBucketActivity::class.java)
                        intent.putExtra("FILLER_TYPE", bucket.fillerType)
                        intent.putExtra("DISPLAY_TYPE", bucket.displayType)
                        intent.putExtra("TITLE", bucket.bucketTitle)
                        val activity = FragmentComponentManager.findActivity(bucketView.context) as Activity
                        activity.startActivity(intent)
                        // The slide-in animation is applied right after startActivity so that it
                        // affects this transition.
                        activity.overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left,
                        )
                    }
                }
                // Tracking runs after whichever of the three branches was taken and records the
                // bucket's filler type.
                bucketView.eventTrackingManager.trackEvent(
                    TrackingAction.ACTION_SEE_ALL_CLICKED,
                    mapOf(EventParam.DISCOVER_BUCKET to bucket.fillerType),
                )
            }
            4 -> {
                // Types 4 and 6 both open argument as a URL with a generic VIEW intent, using the
                // host activity of the card or bucket view.
                val activity = FragmentComponentManager.findActivity((target as UrlBucketView).context) as BaseActivity
                val url = argument as String
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            5 -> {
                val cardView = target as FlashSalesCardView
                val bucketModel = argument as SeltaRiaBucket
                val activity = FragmentComponentManager.findActivity(cardView.context) as Activity
                // Only the inner bucket is passed to the list screen, under the extra key
                // DiscoverBucket.
                val bucket = bucketModel.bucket
                val intent = Intent(activity, FlashSalesListActivity::class.java)
                intent.putExtra("DiscoverBucket", bucket)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left,
                )
            }
            6 -> {
                val cardView = target as UrlCardView
                val url = argument as String
                val activity = FragmentComponentManager.findActivity(cardView.context) as BaseActivity
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
            7 -> {
                val activity = target as ContactUsActivity
                // The clicked attachment view's position among the layout's children is used to
                // remove both the view and the view model's attachment at that same index. This
                // relies on both being kept in the same order.
                val indexOfChild = activity.binding.attachmentsLayout.indexOfChild(argument as View)
                activity.binding.attachmentsLayout.removeViewAt(indexOfChild)
                activity.viewModel.attachments.removeAt(indexOfChild)
                // Attaching stays enabled while fewer than two attachments remain. For example,
                // removing one of two leaves 1, and 1 < 2 re-enables the button.
                activity.setAttachButtonEnabled(activity.viewModel.attachments.size < 2)
            }
            8 -> {
                val activity = target as HiddenStoresActivity
                // The entered code is trimmed, so input of only spaces counts as empty and shows
                // the error instead of starting an unlock.
                val code = ((argument as HiddenStoresBinding).codeInput as EditText).text.toString().trim()
                if (code.isNotEmpty()) {
                    (activity.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                    val model = activity.viewModel
                    // The unlock runs in the view model's coroutine scope, so it is tied to the
                    // view model's lifetime rather than this click.
                    model.viewModelScope.launch { unlockHiddenStore(model, code) }
                } else {
                    activity.showError(R.string.unlock_hidden_store_error)
                }
                // The keyboard is hidden on both the success and the error path.
                UiUtils.hideKeyboard(activity)
            }
            11 -> {
                val fragment = target as RecommendStoreFragment
                KeyboardHelper.hideKeyboard(fragment.requireActivity())
                val binding = fragment.binding!!
                val isValid: Boolean
                // Email is optional here: it is checked only when non-empty. Because it is checked
                // first, an invalid email stops the phone from being checked, so at most one error
                // shows.
                if (fragment.viewModel.email.isNotEmpty() && UiUtils.isEmailInvalid(fragment.viewModel.email)) {
                    val emailInput = binding.e as InputFieldView
                    val string = fragment.getString(R.string.profil_edit_email_error_valid_email)
                    emailInput.showError(string)
                    isValid = false
                } else if (fragment.viewModel.countryCode.isEmpty() || fragment.viewModel.phoneNumber.isEmpty() ||
                    !UiUtils.isPhoneInvalid("+" + fragment.viewModel.countryCode + fragment.viewModel.phoneNumber)
                ) {
                    // Phone is also optional: if the country code or the number is empty, the form
                    // counts as valid; otherwise "+" plus code plus number must pass the phone
                    // check.
                    isValid = true
                } else {
                    val phoneInput = binding.g as InputFieldView
                    val string = fragment.getString(R.string.profile_edit_phone_error_invalid_number)
                    phoneInput.showError(string)
                    isValid = false
                }
                if (isValid) {
                    // The message always starts with the name, and each optional part adds ",
                    // label = value" only when filled in. For example, name Cafe, country code 45,
                    // number 12345678, empty email and postal code give "<name label> = Cafe,
                    // <phone label> = +4512345678".
                    val nameLine = fragment.getString(R.string.recommend_store_name) + " = " + fragment.viewModel.name
                    val emailLine = if (fragment.viewModel.email.isNotEmpty()) {
                        ", " + fragment.getString(R.string.recommend_store_email) + " = " + fragment.viewModel.email
                    } else {
                        ""
                    }
                    val phoneLine = if (fragment.viewModel.countryCode.isNotEmpty() && fragment.viewModel.phoneNumber.isNotEmpty()) {
                        ", " + fragment.getString(R.string.recommend_store_phone_number) + " = +" +
                            fragment.viewModel.countryCode + fragment.viewModel.phoneNumber
                    } else {
                        ""
                    }
                    val postalCodeLine = if (fragment.viewModel.postalCode.isNotEmpty()) {
                        ", " + fragment.getString(R.string.recommend_store_postal_code) + " = " + fragment.viewModel.postalCode
                    } else {
                        ""
                    }
                    val model = fragment.viewModel
                    val reason = ContactReason.STORE_SUGGESTION
                    // The subject comes from the STORE_SUGGESTION reason's title resource, and the
                    // same reason is passed along with the message.
                    val subject = fragment.getString(reason.titleRes)
                    val message = nameLine + emailLine + phoneLine + postalCodeLine
                    model.sendRecommendation(subject, message, reason)
                } else {
                    ((argument as b_2).c as Button).isEnabled = false
                }
            }
            12 -> {
                val fragment = target as StoreSignupFragment
                KeyboardHelper.hideKeyboard(fragment.requireActivity())
                val binding = fragment.binding!!
                // Unlike type 11, the email has no emptiness check, so an empty email goes to the
                // email check and the phone is always checked.
                val emailInput = binding.emailInput as InputFieldView
                val isValid: Boolean
                if (UiUtils.isEmailInvalid(emailInput.text)) {
                    val string = fragment.getString(R.string.profil_edit_email_error_valid_email)
                    emailInput.showError(string)
                    isValid = false
                } else if (!UiUtils.isPhoneInvalid(
                        "+" + (binding.phoneInput as InputFieldView).countryCode + (binding.phoneInput as InputFieldView).text
                    )
                ) {
                    // The phone is valid when "+" plus the input's country code plus its text
                    // passes the phone check.
                    isValid = true
                } else {
                    val phoneInput = binding.phoneInput as InputFieldView
                    val string = fragment.getString(R.string.profile_edit_phone_error_invalid_number)
                    phoneInput.showError(string)
                    isValid = false
                }
                if (isValid) {
                    // Valid input does not submit directly; it opens a confirmation dialog whose
                    // positive button runs FragmentAction type 7 with this fragment.
                    val dialog = DialogBuilder(fragment.activity)
                    dialog.setTitle(R.string.store_signup_dialog_title)
                    dialog.setDescription(R.string.store_signup_dialog_description)
                    dialog.setPositiveButton(R.string.store_signup_dialog_positive_btn)
                    dialog.positiveBtnAction = FragmentAction(7, fragment)
                    // No negative action is set in this branch.
                    dialog.setNegativeButton(R.string.store_signup_dialog_negative_btn)
                    dialog.show()
                } else {
                    ((argument as StoreSignupBinding).submitButton as Button).isEnabled = false
                }
            }
            14 -> {
                // The cast only checks target's type; the view itself is reached through the
                // binding in argument.
                target as SearchAndFilterView
                val binding = argument as SearchAndFilterBinding
                val searchText: TextView = binding.searchText as EditText
                // Clearing the text and hiding the clear control restore the empty search state.
                searchText.setText("")
                (binding.clearLayout as ConstraintLayout).visibility = View.GONE
            }
            else -> {
                val fragment = target as WaitingThirdPartyFragment
                val data = argument as String
                val description: String
                // When the fragment arguments hold "name", that int is read as a string resource
                // and inserted into the description template; otherwise the template is shown
                // unformatted.
                if (fragment.requireArguments().containsKey("name")) {
                    val name = fragment.requireContext().getString(fragment.requireArguments().getInt("name"))
                    val format = fragment.getString(R.string.waiting_third_party_popup_description)
                    description = String.format(format, name)
                } else {
                    description = fragment.getString(R.string.waiting_third_party_popup_description)
                }
                val dialog = DialogBuilder(fragment.requireActivity())
                // The dialog is tied to the fragment's root view with the overlay switched on.
                dialog.setBackgroundView(fragment.requireView())
                dialog.overlayEnabled = true
                dialog.setTitle(R.string.waiting_third_party_popup_title)
                dialog.description = description
                dialog.setPositiveButton(R.string.waiting_third_party_popup_positive_btn)
                dialog.positiveBtnAction = DialogActions.DEFAULT
                dialog.setNegativeButton(R.string.waiting_third_party_popup_negative_btn)
                // Only the negative button carries follow-up work: ActionLambda2 type 27 with the
                // fragment and the String from argument.
                dialog.negativeBtnAction = ActionLambda2(fragment, 27, data)
                dialog.show()
            }
        }
    }

    /**
     * Dispatches on [type]: click types route to onClick, 9 and 10 take a Boolean, 13 a ShortLink.
     * (16 and 17 upward were library callbacks merged into this class: Facebook login's activity
     * result, coroutine cancellation handlers; those libraries keep their own.)
     */
    override fun invoke(p1: Any?) {
        when (type) {
            // Every click type is handed to onClick with its parameter cast to View. Types not
            // listed here and not matched below do nothing.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 11, 12, 14, 15 -> onClick(p1 as View)
            9 -> {
                // The parameter is the new state of the newsletter toggle.
                val enabled = p1 as Boolean
                val activity = target as NotificationSettingsActivity
                val email = activity.viewModel.userRepository.getUser().email
                // A newsletter change needs an email on the user record. Without one, the toggle
                // is reset to off and a prompt dialog is shown instead of recording the change.
                if (email.isNullOrEmpty()) {
                    // Email is required: reset the toggle and ask the user to add one.
                    ((argument as NotificationSettingsBinding).emailToggle as NotificationToggleView).setToggle(false)
                    val inflater = LayoutInflater.from(activity)
                    val view = inflater.inflate(R.layout.prompt_for_user_email_dialog, activity.binding.rootLayout, false)
                    // missingId is updated before each lookup, so if a required child view is
                    // absent the exception below names the exact ID that was not found.
                    var missingId = R.id.btnDialogNegative
                    val negativeButton = ViewBindings.findChildViewById<View>(view, R.id.btnDialogNegative) as Button?
                    if (negativeButton != null) {
                        missingId = R.id.btnDialogPositive
                        val positiveButton = ViewBindings.findChildViewById<View>(view, R.id.btnDialogPositive) as Button?
                        if (positiveButton != null) {
                            val layout = view as FrameLayout
                            missingId = R.id.tvDialogDescription
                            val descriptionView = ViewBindings.findChildViewById<View>(view, R.id.tvDialogDescription) as TextView?
                            if (descriptionView != null) {
                                missingId = R.id.tvDialogTitle
                                val titleView = ViewBindings.findChildViewById<View>(view, R.id.tvDialogTitle) as TextView?
                                if (titleView != null) {
                                    // All four child views were found, so the prompt's binding can
                                    // be built. The same frame layout is passed for both the root
                                    // and container slots.
                                    val binding = ViewBindingHolder(
                                        layout, negativeButton, positiveButton, layout, descriptionView, titleView, 13,
                                    )
                                    val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                                    builder.setView(binding.root as FrameLayout)
                                    val dialog = builder.create()
                                    // A color of 0 makes the window background transparent, so
                                    // only the inflated layout is drawn.
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                    dialog.setCanceledOnTouchOutside(false)
                                    // The prompt can only be closed with its buttons, not by
                                    // touching outside it or pressing back.
                                    dialog.setCancelable(false)
                                    (binding.container as FrameLayout).setOnClickListener(null)
                                    (binding.positiveButton as Button).setOnClickListener(DialogClickListener(dialog, 9, activity))
                                    (binding.negativeButton as Button).setOnClickListener(DismissClickListener(dialog, 5))
                                    dialog.show()
                                    // The return skips the newsletter update below, so the view
                                    // model is unchanged while the prompt is open.
                                    return
                                }
                            }
                        }
                    }
                    // Reached only when one of the four lookups returned null.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The change is recorded only when the value differs, so toggling back to the
                // current state never marks the screen as changed.
                if (activity.viewModel.newsletter != enabled) {
                    activity.viewModel.newsletter = enabled
                    activity.viewModel.hasChanges = true
                    activity.refreshSaveButton()
                }
            }
            10 -> {
                // The parameter is the save result. Both null and false are ignored, so only a
                // successful save changes the UI.
                val saved = p1 as Boolean?
                if (saved != null) {
                    val activity = target as NotificationSettingsActivity
                    val model = argument as NotificationSettingsViewModel
                    if (saved) {
                        activity.showSavedMessage()
                        (activity.binding.saveButton as Button).isEnabled = false
                        // closeAfterSave makes a successful save also leave the screen through the
                        // back dispatcher.
                        if (model.closeAfterSave) {
                            activity.onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
            13 -> {
                // The short link is force-unwrapped and cast to ShortLinkResult, so this branch
                // expects a non-null result of that type.
                val link = (p1 as ShortLink?)!! as ShortLinkResult
                val activity = target as InviteFriendsActivity
                val body = activity.getString(R.string.user_referral_invite_friend_voucher_share_body)
                val referralCode = argument as String
                val model = activity.viewModel
                val baseContext = activity.baseContext
                val reward = model.getRewardText(baseContext)
                val mobileUserReferral = activity.viewModel.userManager.settings.mobileUserReferral
                val shareByDate = DateUtils.formatDate(mobileUserReferral?.userReferralShareByDateUtc)
                // The body template is filled in a fixed order: referral code, reward text,
                // formatted share-by date, then the short link as a string. This order must match
                // the placeholders in the string resource.
                val shareText = String.format(
                    body,
                    referralCode,
                    reward,
                    shareByDate,
                    java.lang.String.valueOf(link.shortLink),
                )
                val header = activity.getString(R.string.user_referral_invite_friend_voucher_share_header)
                val inviteModel = activity.viewModel
                // The invite event is logged before the share sheet opens, so it is recorded even
                // if the user then cancels sharing.
                inviteModel.eventTracker.logEvent(TrackingAction.ACTION_SEND_INVITE)
                // The invite goes out as a plain-text SEND intent through a chooser, with the
                // header as the subject.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", shareText)
                if (header != null) {
                    intent.putExtra("android.intent.extra.SUBJECT", header)
                }
                intent.flags = 1
                activity.startActivity(Intent.createChooser(intent, ""))
            }
        }
    }
}
