/*
 * Routes one click to one of twelve behaviours chosen by action, casting target and payload to the
 * types that branch expects. Most branches forward a toggle, selection or order to a view model or
 * activity, or start another screen. Action 7 builds and shows a loyalty-card info dialog. Action
 * 10 validates link parameters and submits a short-link request whose callbacks run on the main
 * thread. Any action outside 0 to 11 does nothing.
 */
package app.discover.items

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import dialogactions.DialogActions as PopupActions
import com.google.firebase.FirebaseApp as CoreApp
import adapters.ListenerAdapter as SuccessCallback
import app.dialogs.DialogCloseListener as DialogClickListener

import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.DailyReminderSelectorView
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.user.response.UserReferralCoupon
import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.CoroutineUtils

import app.ui.base2.TrackingConsentDialogFragment
import app.support.ContactMethod
import app.support.ContactUsReason
import app.obnedor.actions.ActionLambda as CouponLinkHandler
import app.databinding.TrackingConsentBinding2
import app.databinding.LoyaltyCardBinding
import app.databinding.TrackingConsentBinding
import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import editdata.EditDataType
import errors.FailureCallback
import links.LinkBuilder
import links.LinkService
import linksetup.CouponLinkSetup
import linksimpl.LinkServiceImpl
import linksimpl.addOnFailure
import linksimpl.addOnSuccess
import app.activities.injection.OrderListAdapter
import app.base.fragment.MyStoreFragment
import app.common.AlertDialogBuilder as PopupBuilder
import app.userreferral.ui.CouponAdapter
import request.ShortLinkRequest
import com.google.android.gms.tasks.TaskExecutors
import app.util.ViewUtils
import viewbinding.MultiViewBinding
import androidx.viewbinding.ViewBindings

/**
 * One click listener shared by many screens; action picks the branch, and target and payload must
 * have the types that branch casts to, or the click throws ClassCastException. (12 upward were
 * library click handlers merged into this class: Braze's in-app message and content cards, the
 * snackbar action; those libraries keep their own.)
 */
class ClickDispatcher(
    val target: Any,
    val action: Int,
    val payload: Any
) : View.OnClickListener {

    /**
     * The clicked view v is never read; the behaviour depends only on the three constructor values
     * fixed when the listener is created.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val m = target as SoldOutStateModuleView
                val item = payload as Item
                // If the module has no favourite callback set, the safe call turns the click into
                // a no-op.
                m.onFavoriteClick?.invoke(item)
            }
            1 -> {
                val fragment = target as TrackingConsentDialogFragment
                val binding = payload as TrackingConsentBinding2
                // Reads the toggle's checked state at click time and passes it to the view model
                // as the new tracking choice.
                fragment.viewModel.setTrackingEnabled(binding.toggle.isChecked)
            }
            2 -> {
                val dialogRef = target as Dialog
                val fragment = payload as MyStoreFragment
                // The dialog is dismissed before leaving the app, so it is no longer showing when
                // the user returns.
                dialogRef.dismiss()
                // The package: scheme with this app's own package name makes the settings screen
                // open this app's details page.
                val uri = Uri.parse("package:${fragment.requireActivity().packageName}")
                val settingsIntent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS", uri
                ).apply {
                    addCategory("android.intent.category.DEFAULT")
                    // Assigning flags replaces any flags set earlier instead of adding to them, so
                    // the settings screen starts in a new task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                fragment.startActivity(settingsIntent)
            }
            3 -> {
                val activity = target as ContactUsActivity
                val order = payload as Order
                // The chosen order is recorded in the view model and passed to the activity before
                // the picker dialog is cancelled.
                activity.viewModel.selectedOrder = order
                activity.selectingOrder(order)
                activity.dialog.cancel()
            }
            4 -> {
                val it = target
                val activity = payload as ContactUsActivity
                // The target is type-checked, not cast, so a target that is neither a
                // ContactUsReason nor a ContactMethod is ignored without error.
                when (it) {
                    is ContactUsReason -> activity.selectingReason(it)
                    is ContactMethod -> activity.selectingMethod(it)
                }
            }
            5 -> {
                val adapter = target as OrderListAdapter
                val order = payload as Order
                val listener = adapter.itemClickCallback
                val orderId = order.orderId
                val orderType = order.orderType
                // The adapter's item callback must be the OrderListActivity itself, or this cast
                // throws. Its result launcher is passed along with the order id and type.
                val activity = listener as OrderListActivity
                q_2.J(activity, orderId, orderType, activity.resultLauncher)
            }
            6 -> {
                val fragment = target as TrackingConsentActivity
                val binding = payload as TrackingConsentBinding
                // Works like action 1 but for the full-screen consent activity, and it reads the
                // optional-cookies switch.
                fragment.viewModel.setTrackingEnabled(binding.optionalCookiesSwitch.isChecked)
            }
            7 -> {
                val view = target as LoyaltyCardBinding
                val package_ = payload as LoyaltyCardView
                // The info dialog opens only while the celebration box is hidden; otherwise the
                // click does nothing.
                if (!view.celebrationBox.isVisible) {
                    // The dialog is inflated against the card view for layout parameters but is
                    // not attached to it.
                    val dialogView = LayoutInflater.from(package_.context)
                        .inflate(R.layout.loyalty_card_info_dialog, package_, false)
                    // Yields the id of the first required view that is missing from the layout
                    val missingId = run {
                        val ivClose = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ivClose)
                            ?: return@run R.id.ivClose
                        val ivSegment1 = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ivSegment1)
                            ?: return@run R.id.ivSegment1
                        val ivSegment2 = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ivSegment2)
                            ?: return@run R.id.ivSegment2
                        val ivSegment3 = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ivSegment3)
                            ?: return@run R.id.ivSegment3
                        val root = dialogView as FrameLayout
                        val tvSegment1 = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvSegment1)
                            ?: return@run R.id.tvSegment1
                        val tvSegment2 = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvSegment2)
                            ?: return@run R.id.tvSegment2
                        val tvSegment3 = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvSegment3)
                            ?: return@run R.id.tvSegment3
                        val tvTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvTitle)
                            ?: return@run R.id.tvTitle
                        MultiViewBinding(
                            root, ivClose, ivSegment1, ivSegment2, ivSegment3,
                            root, tvSegment1, tvSegment2, tvSegment3, tvTitle, 3
                        )
                        // Reached only when every lookup above found its view, so all the views
                        // used below are non-null.
                        val builder = AlertDialog.Builder(package_.context)
                        builder.setView(root)
                        val alertDialog = builder.create()
                        // A transparent window background removes the default dialog frame, so
                        // only the inflated layout is visible.
                        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Because outside taps no longer close the dialog, the close icon set up
                        // below is the way to dismiss it.
                        alertDialog.setCanceledOnTouchOutside(false)

                        root.setOnClickListener(null)
                        // The first segment is filled in only when a price exists; with a null
                        // price it keeps the text from the layout.
                        package_.price?.let {
                            tvSegment1.text = package_.context.getString(R.string.me_menu_tab_title_loyalty_card_info_segment1).format(CoroutineUtils.formatPrice(it))
                        }
                        // The link movement method makes the anchor built from the terms URL
                        // clickable inside the text view.
                        tvSegment3.movementMethod = LinkMovementMethod.getInstance()
                        // The terms URL becomes the anchor's href, so the string resource
                        // must hold two format slots for the opening and closing tags.
                        val text = package_.context.getString(R.string.me_menu_tab_title_loyalty_card_info_segment3).format("<a href='${package_.termsUrl}'>", "</a>")
                        tvSegment3.text = SpannableString(ViewUtils.fromHtml(text))

                        ivClose.setOnClickListener(DialogClickListener(alertDialog, 4))
                        alertDialog.show()
                        // This returns from onClick, so the throw below runs only when the block
                        // exits early with the id of a missing view.
                        return
                    }
                    // For example, if tvTitle is absent the block yields R.id.tvTitle, and the
                    // message names that resource.
                    throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
                }
            }
            8 -> {
                val view = target as DailyReminderSelectorView
                @Suppress("UNCHECKED_CAST")
                val onClick = payload as Function1<Boolean, Unit>
                // The xor with true flips isActive, stores the result and passes it to
                // updateState. For example, false becomes true, updateState(true) runs, and the
                // callback then receives true.
                view.updateState(view.isActive.xor(true).also { view.isActive = it })
                onClick.invoke(view.isActive)
            }
            9 -> {
                val dialogRef = target as Dialog
                val activity = payload as NotificationSettingsActivity
                // The dialog is closed before the email editor opens, and the slide transition
                // then replaces the default activity animation.
                dialogRef.dismiss()
                val intent = Intent(activity, EditDataActivity::class.java)
                // The DATA extra tells EditDataActivity which field to edit, here the email.
                intent.putExtra("DATA", EditDataType.EMAIL)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            10 -> {
                val holder = target as CouponAdapter
                val coupon = payload as UserReferralCoupon
                val listener = holder.itemClickCallback
                val couponCode = coupon.couponCode
                val activity = listener as InviteFriendsActivity
                // Makes sure the link service exists for the default app instance
                synchronized(LinkService::class.java) {
                    LinkService.getInstance(CoreApp.getInstance())
                }
                val linkSetup = CouponLinkSetup(couponCode, 5)
                // The no-argument lookup relies on the instance ensured in the block above, and
                // the cast requires that instance to be the implementation class.
                val serviceImpl = LinkService.getInstance() as LinkServiceImpl
                val linkBuilder = LinkBuilder(serviceImpl)
                // The setup writes the coupon code into the builder's params; the two checks below
                // validate them before any request is sent.
                linkSetup.invoke(linkBuilder)
                val params = linkBuilder.params
                // A missing API key throws IllegalArgumentException directly out of the click
                // handler.
                if (params.getString("apiKey") == null) {
                    throw IllegalArgumentException("Missing API key. Set with setApiKey().")
                }
                val dynamicLink = params.getParcelable<Uri>("dynamicLink")
                // Either a domain prefix or a full dynamic link must be present; an empty prefix
                // counts as missing.
                if (TextUtils.isEmpty(params.getString("domainUriPrefix")) && dynamicLink == null) {
                    throw IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().")
                }
                val task = serviceImpl.api.submit(1, ShortLinkRequest(params))
                // The success handler receives the activity and the coupon code; both callbacks
                // are posted to the main thread, so they may touch the UI.
                val handler = CouponLinkHandler(activity, 13, couponCode)
                val successCallback = SuccessCallback(7, handler)
                val executor = TaskExecutors.MAIN_THREAD
                task.addOnSuccess(executor, successCallback)
                task.addOnFailure(executor, FailureCallback(10))
            }
            11 -> {
                val activity = target as Activity
                val addressFragment = payload as AddressEditText
                // The popup shows the address field's root view as its body, with a single
                // positive button bound to the popup action.
                PopupBuilder(activity).apply {
                    setTitle(R.string.mnu_checkout_address_change_email_popup_title)
                    setMessage(R.string.mnu_checkout_address_change_email_popup_body)
                    setPositiveButton(R.string.mnu_checkout_address_change_email_popup_button)
                    positiveBtnAction = PopupActions.POSITIVE_ACTION
                    setView(addressFragment.binding.root)
                }.show()
            }
        }
    }
}
