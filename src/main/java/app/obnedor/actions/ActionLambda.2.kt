/*
 * Runs one of several small screen actions, chosen by an integer kind, as a zero-argument
 * callback. The constructor stores the kind with a receiver and an argument, and these fields
 * never change afterwards. invoke handles kind 23 itself and passes every other kind to perform.
 * perform casts receiver and argument to the types that kind's branch expects, then tracks events,
 * launches coroutines, updates views or dismisses dialogs. Each call returns Unit.
 */
package app.obnedor.actions

import android.os.Handler
import android.os.Looper
import android.text.style.URLSpan
import android.view.View
import androidx.activity.DelayedAction
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.braintreepayments.api.q_2
import contact.ContactUsTopicAction
import helpdesk.HelpDeskObject
import helpevents.OpenChatEvent
import helpevents.OpenContactEvent
import helpevents.OpenTopicEvent
import app.common.AlertDialogBuilder
import app.common.WaitForThirdPartyDialog
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.actions.fetchAndPostResult
import app.main.actions.loadUserProfile
import app.banner.BriefOrderPopup
import app.banner.ConfirmEmailPopup
import purchase.PurchaseState
import app.repository.UserDemographicsUpdater
import app.solbenia.removeHiddenStore
import tabs.RefreshableTab
import tracking.EventParam
import tracking.TrackingAction

/**
 * One class carries many small actions; kind selects which cast of receiver and argument applies,
 * so a kind must always be built with the types its branch expects or the cast throws
 * ClassCastException. (Named ActionLambda2: the one-argument ActionLambda is a different merged
 * class in this package.) Kinds 0 to 17 and 28 were library lambdas merged into this class
 * (Compose runtime, UI, text and material, DataStore, kotlinx.serialization); those libraries keep
 * their own.
 */
class ActionLambda2 : Lambda<Any?>, () -> Any? {

    /**
     * Set once in the constructor. Kinds 18 to 22 and 24 to 26 have their own branches in perform,
     * and 23 is handled in invoke. Any other value reaches perform's else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Usually the fragment, activity or view model that is acted on. For kinds 21, 22 and 26 it is
     * instead the popup or dialog builder, and the activity or link arrives in argument.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    constructor(receiver: Any?, kind: Int, argument: Any?) : super(0) {
        // The parameters come in the order receiver, kind, argument, not the order the fields are
        // declared. super(0) gives the lambda an arity of zero, matching () -> Any?.
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    fun perform() {
        // Kind 23 has no branch here. If perform is called directly with 23, it falls to the else
        // branch and fails when it casts receiver to WaitForThirdPartyDialog.
        when (kind) {
            18 -> {
                val fragment = receiver as DemographicsQuestionsFragment
                val questionId = argument as DemographicsScreens
                val vm = fragment.viewModel
                // The close is tracked before the update is built. The question's toString value
                // goes in with the action "close".
                vm.trackEvent(
                    TrackingAction.TEMP_ACTION_DEMOGRAPHICS_QUESTION,
                    mapOf(
                        Pair(EventParam.QUESTION, questionId.toString()),
                        Pair(EventParam.ACTION, "close")
                    )
                )
                val repository = fragment.viewModel.userRepository
                // Marks the questions as closed for the current user
                val update = UserDemographicsUpdate(
                    repository.currentUser().userId,
                    null, null, null, null, null,
                    true,
                    null, null, null, null, null
                )
                // A new IO scope is used, not tied to the fragment's lifecycle, so the update
                // keeps running after the finish below.
                CoroutineScope(Dispatchers.IO).launch { UserDemographicsUpdater(repository, update).run() }
                // If the fragment is no longer attached, activity is null and nothing is finished.
                fragment.activity?.finish()
            }
            19 -> {
                val model = receiver as HelpCenterViewModel
                val helpDeskObject = argument as HelpDeskObject
                // Chooses the event from the position of the object's type
                val ordinal = helpDeskObject.type.ordinal
                // Ordinal 0 sends OpenTopicEvent, 1 sends OpenContactEvent and 2 sends
                // OpenChatEvent. Any other ordinal sends nothing.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            model.sendEvent(OpenChatEvent())
                        }
                    } else {
                        model.sendEvent(OpenContactEvent())
                    }
                } else {
                    model.sendEvent(OpenTopicEvent())
                }
            }
            20 -> {
                val activity = receiver as MainActivity
                val popup = argument as BriefOrderPopup
                val order = popup.briefOrder
                // The order is stored on the view model even when it has no id.
                activity.viewModel.briefOrder = order
                val orderId = order.orderId
                if (orderId != null) {
                    val vm = activity.viewModel
                    // The fetch runs on IO in the view model's scope. The next popup is shown
                    // without waiting for it.
                    vm.viewModelScope.launch(Dispatchers.IO) { fetchAndPostResult(vm, orderId) }
                }
                // Throws NullPointerException if the activity's binding has already been cleared.
                val binding = activity.binding!!
                activity.popupQueue.showNext(binding)
            }
            21 -> {
                val popup = receiver as ConfirmEmailPopup
                // If the email is not confirmed, nothing happens and argument is never cast.
                if (popup.emailConfirmed) {
                    val activity = argument as MainActivity
                    val nav = activity.navigator
                    // The tab refresh and the profile reload happen only when the current fragment
                    // implements RefreshableTab.
                    if (nav.currentFragment() is RefreshableTab) {
                        val subFragment = activity.navigator
                        (subFragment.currentFragment() as RefreshableTab).refresh()
                        val vm = activity.viewModel
                        vm.viewModelScope.launch { loadUserProfile(vm) }
                    }
                }
            }
            22 -> {
                val banner = receiver as BriefOrderPopup
                val orderId = banner.briefOrder.orderId
                if (orderId != null) {
                    val nav = (argument as MainActivity).navigator
                    val orderType = banner.briefOrder.orderType
                    // If the order has no type, it is opened as MAGICBAG.
                    nav.openOrder(orderId, orderType ?: OrderType.MAGICBAG)
                }
                val activity = argument as MainActivity
                val popupQueue = activity.popupQueue
                val binding = activity.binding!!
                // The next queued popup is shown whether or not an order was opened.
                popupQueue.showNext(binding)
            }
            24 -> {
                val activity = receiver as ContactUsActivity
                val supportRequestId = argument as String
                // Progress is shown before the request is launched, so it is visible while
                // ContactUsTopicAction runs.
                activity.showProgress()
                val vm = activity.viewModel
                vm.viewModelScope.launch(block = ContactUsTopicAction(vm, supportRequestId, null) as suspend CoroutineScope.() -> Unit)
            }
            25 -> {
                val activity = receiver as HiddenStoresActivity
                (activity.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                (activity.binding.recyclerView as RecyclerView).visibility = View.GONE
                // The list is emptied and fully redrawn before removal starts, while the loading
                // view covers it. The view model refills it afterwards.
                val adapter = activity.adapter
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                val vm = activity.viewModel
                val item = argument as Item
                vm.viewModelScope.launch { removeHiddenStore(vm, item) }
            }
            26 -> {
                val linkHandler = receiver as AlertDialogBuilder
                val url = (argument as URLSpan).url
                val activity = linkHandler.activity
                // Without an attached activity, the link tap is ignored.
                if (activity != null) {
                    // The tapped link's URL is passed on with the fixed key, the description-tab
                    // string resource and false.
                    q_2.P(
                        activity,
                        "allergensCustomUrl",
                        url,
                        R.string.item_view_description_tab_text,
                        false
                    )
                }
            }
            else -> {
                val fragment = receiver as WaitForThirdPartyDialog
                val dialog = fragment.dialog
                // If the dialog is already gone, nothing happens: there is no delayed callback, no
                // tracking and no dismiss.
                if (dialog != null) {
                    val orderId = argument as String?
                    val activity = fragment.activity
                    // Lets the hosting screen react shortly after the dialog is dismissed
                    if (activity is ItemViewActivity) {
                        val itemViewActivity = fragment.activity as ItemViewActivity
                        // Only ItemViewActivity and DonationActivity hosts get a main-thread
                        // callback posted 500 ms later. Other hosts are only tracked and
                        // dismissed.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(24, itemViewActivity), 500L)
                    } else if (activity is DonationActivity) {
                        val donationActivity = fragment.activity as DonationActivity
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(21, donationActivity), 500L)
                    }
                    // A null orderId is replaced so the ORDER_ID parameter is always sent.
                    fragment.eventTrackingManager.trackEvent(
                        TrackingAction.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                        EventParam.ORDER_ID,
                        orderId ?: ""
                    )
                    // Dismissing comes last, after the callback is posted and the cancel is
                    // tracked.
                    dialog.dismiss()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every kind returns Unit. The Any? return type only satisfies the function interface.
        return when (kind) {
            23 -> {
                // The activity and the new purchase state are passed to PostPurchaseActivity's
                // onStateChanged.
                PostPurchaseActivity.onStateChanged(receiver as PostPurchaseActivity, argument as PurchaseState)
                Unit
            }
            // Every other kind (18 to 22 and 24 to 27) runs in perform; 27 has no own branch there
            // and is handled as the third-party payment dialog.
            else -> {
                perform()
                Unit
            }
        }
    }
}
