/*
 * Turns one integer kind into one reaction on ContactUsActivity, so a single class can serve as a
 * click, text-change, toggle, error or result callback. invoke casts its argument to the type that
 * kind expects: View, Editable, Boolean, Throwable, RefundState, WrongTopicType,
 * ConsumerSupportResponse or a list of Order. It then either acts directly, or hands clicks to
 * onClick and booleans to onCheckedChanged. Kind 14 is the heaviest path: it builds the order and
 * reason adapters from the loaded orders, then replays the view model's saved form state onto the
 * screen. A wrong argument type for a kind throws ClassCastException.
 */
package app.contactus

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import app.obnedor.actions.ActionLambda
import app.common.AlertDialogBuilder
import app.support.ContactMethod
import app.support.ContactUsReason
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.google.android.gms.internal.measurement.ViewExtensions
import pn.g0_2
import retrofit2.HttpException

class ContactUsClickHandler2(private val activity: ContactUsActivity, private val kind: Int) : (Any?) -> Any {
    /**
     * Handles the click kinds that invoke routes here. Only kinds outside 0 to 14 reach the else
     * branch, through invoke's own else, and they cancel the activity's dialog.
     */
    private fun onClick(it: View) {
        when (kind) {
            0 -> {
                // The topic spinner opens only when the selected province offers more than one
                // method. The !! means a null method list, or a null state or province, throws
                // NullPointerException here.
                if (activity.viewModel.currentState()?.province?.methods!!.size > 1)
                    activity.showSpinner(R.string.contact_us_topic_spinner_title, ContactUsSpinnerType.TOPIC)
            }
            1 -> activity.showSpinner(R.string.contact_us_order_spinner_title, ContactUsSpinnerType.ORDER)
            2 -> activity.showOrderSpinner()
            3 -> ContactUsActivity.setEditingEnabled(activity, false)
            4 -> activity.onBackPressedDispatcher.onBackPressed()
            6 -> activity.showSpinner(R.string.contact_us_reason_spinner_title, ContactUsSpinnerType.REASON)
            else -> activity.dialog.cancel()
        }
    }

    /**
     * Handles boolean callbacks. Kind 7 mirrors a loading flag. Kind 10 shows the
     * attachment-too-big dialog whatever the value. Any other kind, which from invoke is 11, opens
     * the attachment dialog only on true.
     */
    private fun onCheckedChanged(it: Boolean) {
        when (kind) {
            7 -> {
                if (it) {
                    activity.showLoading()
                    // Submit stays disabled exactly as long as the loading indicator shows, and
                    // the false branch reverses both.
                    activity.setSubmitEnabled(false)
                } else {
                    activity.hideLoading()
                    activity.setSubmitEnabled(true)
                }
            }
            10 -> {
                AlertDialogBuilder(activity).apply {
                    setTitle(R.string.contact_us_error_submit_invalid_attachment)
                    setDescription(R.string.contact_us_error_submit_failure_files_too_big)
                    setPositiveText(R.string.contact_us_error_submit_popup_okay_btn)
                    show()
                }
            }
            else -> {
                if (it) {
                    activity.showAttachmentDialog()
                }
            }
        }
    }

    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> onClick(it as View)
            1 -> onClick(it as View)
            2 -> onClick(it as View)
            3 -> onClick(it as View)
            4 -> onClick(it as View)
            5 -> {
                // Only blankness is reported, so whitespace-only text such as "  " counts as
                // empty.
                val text = (it as Editable).toString()
                activity.setMessageBlank(text.isBlank())
            }
            6 -> onClick(it as View)
            7 -> onCheckedChanged(it as Boolean)
            8 -> {
                val error = it as Throwable
                // HTTP 413 (payload too large) gets the same file-size dialog as kind 10. Any
                // other error, including a 413 not carried by an HttpException, goes to g0_2.B0.
                // Both paths re-enable submit, and loading is hidden afterwards in either case.
                if (error is HttpException && error.code() == 413) {
                    AlertDialogBuilder(activity).apply {
                        setTitle(R.string.contact_us_error_submit_invalid_attachment)
                        setDescription(R.string.contact_us_error_submit_failure_files_too_big)
                        setPositiveText(R.string.contact_us_error_submit_popup_okay_btn)
                        show()
                    }

                    activity.setSubmitEnabled(true)
                } else {
                    g0_2.B0(activity, error)
                    activity.setSubmitEnabled(true)
                }
                activity.hideLoading()
            }
            9 -> {
                val state: RefundState = it as RefundState
                activity.applyState(state)
            }
            10 -> onCheckedChanged(it as Boolean)
            11 -> onCheckedChanged(it as Boolean)
            12 -> {
                val wrongTopicType: WrongTopicType = it as WrongTopicType

                activity.hideLoading()

                AlertDialogBuilder(activity).apply {
                    setTitle(R.string.contact_us_wrong_topic_title)

                    if (wrongTopicType == WrongTopicType.CANCEL_ORDER)
                        setDescription(R.string.contact_us_wrong_topic_cancel_order_description)
                    else
                        setDescription(R.string.contact_us_wrong_topic_missed_collection_description)

                    setPositiveText(R.string.contact_us_wrong_topic_positive_btn)
                    // Kind 5 has no case of its own in ContactUsDialogAction and falls to its else
                    // branch, which re-enables submit.
                    positiveAction = ContactUsDialogAction(this@ContactUsClickHandler2.activity, 5)
                    show()
                }
            }
            13 -> {
                val response = it as ConsumerSupportResponse
                // A pending duplicate request is reported only when the response carries its id.
                // Without an id, the response takes the ordinary handleSupportResponse path.
                if (response.supportRequestState == "AUTO_REFUND_EXISTING_REQUESTS_FOR_RECEIPT_WAIT") {
                    val requestId = response.supportRequestId

                    if (requestId != null) {
                        activity.hideLoading()

                        AlertDialogBuilder(activity).apply {
                            setTitle(R.string.contact_us_duplicate_message_title)
                            setDescription(R.string.contact_us_duplicate_message_description)
                            setPositiveText(R.string.contact_us_duplicate_message_positive_btn)
                            positiveAction = app.obnedor.actions.ActionLambda2(activity, 24, requestId)
                            setNegativeText(R.string.contact_us_duplicate_message_negative_btn)
                            // Declining routes to ContactUsDialogAction kind 3, which re-enables
                            // submit so the user can send again.
                            negativeAction = ContactUsDialogAction(this@ContactUsClickHandler2.activity, 3)
                            show()
                        }
                    } else {
                        ContactUsActivity.handleSupportResponse(activity, response)
                    }
                } else if (response.supportRequestState == "ORDER_CANCELLED") {
                    // The dismiss listener is installed before the state change, so it is already
                    // attached when the dialog moves to CONTACT_SUPPORT.
                    activity.dialogFlow.value.onDismissListener = ContactUsClickHandler(activity, 1)
                    activity.dialogFlow.value.setState(RefundState.CONTACT_SUPPORT)
                } else ContactUsActivity.handleSupportResponse(activity, response)
            }
            14 -> {
                // The cast allows null, but the !! below throws on a null list. An empty list is
                // valid and takes the else branch.
                val orders = it as List<Order>?
                val state = activity.viewModel.currentState()

                activity.orderAdapter =
                    ContactUsAdapter(
                        activity,
                        activity,
                        orders!!.toTypedArray()
                    )

                if (orders.isNotEmpty()) {
                    state?.supportType?.reasons?.let {
                        // The reason selector becomes clickable only when the support type
                        // supplies reasons. Its kind 6 opens the reason spinner.
                        ViewExtensions.setOnSafeClickListener(activity.binding.tvSelectedReason, ContactUsClickHandler2(activity, 6))

                        activity.reasonAdapter =
                            ContactUsAdapter(
                                activity,
                                activity,
                                it
                            )
                    }

                    activity.showContent(true)

                    // Resolve the referred order; drop the preselection when it is not among the loaded orders
                    if (state?.referrer?.isNotBlank() == true
                        &&
                        state.order == null
                    ) {
                        // Example: a referrer "A1" with no loaded order whose orderId is "A1"
                        // leaves order null. Province is then cleared, so the province restore
                        // block below is skipped.
                        state.order = orders.find { it.orderId == state.referrer }

                        if (state.order == null) {
                            state.province = null
                            state.isRequired = false
                            state.isExpanded = false
                        }
                    }
                } else {
                    // With no orders, the header and title fade out over 100 ms. The posted kind-2
                    // handler runs at 200 ms, after both fades end. The form then falls back to a
                    // general question with no category.
                    activity.binding.helperBoxTitle.animate().setDuration(100).alpha(0f).start()
                    activity.binding.titleText.animate().setDuration(100).alpha(0f).start()

                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            ContactUsClickHandler(activity, 2),
                            200
                        )

                    state?.province = ContactUsReason.CONSUMER_GENERAL_QUESTION
                    state?.category = null

                }

                // Restore the previously selected form values
                state?.province?.let {
                    activity.applyReason(it)
                    activity.updateReason(it)

                    // isRequired is read only when a province survives, so clearing province above
                    // also suppresses the required marker.
                    if (state.isRequired)
                        activity.showRequiredState()
                }

                state?.category?.let {
                    activity.applyCategory(it)
                    activity.updateCategory(it)

                    if (state.isEnabled)
                        activity.setCategoryEnabled(false)
                }

                // A restored order keeps viewModel.selectedOrder in step with the order applied to
                // the screen, expands the form only if isExpanded was saved, and closes the
                // activity's dialog.
                state?.order?.let {
                    if (state.isExpanded)
                        activity.setExpanded(forced = true, autoDismiss = true)

                    activity.viewModel.selectedOrder = it

                    activity.applyOrder(it)

                    activity.dialog.cancel()
                }

                // This check runs after the category restore, so it also matches a category that
                // came from saved state.
                if (state?.category == ContactMethod.MISSED_COLLECTION_CONTACT_AGAIN) {
                    activity.showFollowUp(R.string.contact_us_helper_box_follow_up)

                    activity.binding.helperBoxTitle.visibility = View.GONE
                    activity.binding.extraText.setOnClickListener(null)
                    activity.binding.priceRangeSlider.visibility = View.GONE
                }
            }
            else -> onClick(it as View)
        }
        // Every kind returns Unit, matching the (Any?) -> Any callback type.
        return Unit
    }
}
