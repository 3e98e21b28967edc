/*
 * Runs one help-center action on the view model, chosen by type. Type 0 tracks the question's
 * topic and then navigates according to the question type. Type 1 opens the configured Instagram
 * URL, and every other type closes the screen. The work is done by a local extension on
 * HelpCenterViewModel, so the branches can call its members directly.
 */
package app.helpcenter.ui

import app.support.ContactMethod
import app.support.ContactUsReason
import app.support.SupportParams
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import helpdesk.HelpDeskQuestionType
import navigation.SimpleDestination
import tracking.EventParam
import tracking.TrackingAction

class HelpCenterActionHandler(
    val viewModel: HelpCenterViewModel,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        handleAction()
    }

    fun handleAction() {
        fun HelpCenterViewModel.handleAction(type: Int) {
            when (type) {
                0 -> {
                    // Tracking happens only when both the question and its trackingValue are
                    // non-null. Navigation below does not depend on it.
                    question?.trackingValue?.let {
                        tracker.track(TrackingAction.OTHER_HELPCENTER_ACTION_CLICKED, EventParam.TOPIC, it)
                    }
                    val repository = userRepository
                    // With a null question or a type that is not listed, the else branch does
                    // nothing.
                    when (question?.type) {
                        // The origin is "order" when the current state holds an order and
                        // "helpDesk" otherwise. For example, NoShow with an order gives
                        // BAD_ORDER_EXPERIENCE, MISSED_COLLECTION_WINDOW and origin "order".
                        HelpDeskQuestionType.DamagedItem -> navigate(navigation.DataDestination(SupportParams(reason = ContactUsReason.BAD_ORDER_EXPERIENCE, contactMethod = ContactMethod.ALLERGIC_TO_ORDER, order = state()?.order, origin = if (state()?.order != null) "order" else "helpDesk")))
                        // StoreClosed and LateCollection are the only cases that set
                        // hasPayloadAsBoolean.
                        HelpDeskQuestionType.StoreClosed -> navigate(navigation.DataDestination(SupportParams(reason = ContactUsReason.BAD_ORDER_EXPERIENCE, hasPayloadAsBoolean = true, contactMethod = ContactMethod.STORE_CLOSED, order = state()?.order, origin = if (state()?.order != null) "order" else "helpDesk")))
                        HelpDeskQuestionType.LateCollection -> navigate(navigation.DataDestination(SupportParams(reason = ContactUsReason.BAD_ORDER_EXPERIENCE, hasPayloadAsBoolean = true, order = state()?.order, origin = if (state()?.order != null) "order" else "helpDesk")))
                        HelpDeskQuestionType.LateDelivery -> navigate(navigation.DataDestination(SupportParams(reason = ContactUsReason.DELIVERY_ISSUE, order = state()?.order, contactMethod = ContactMethod.DELIVERY_PROBLEM, origin = if (state()?.order != null) "order" else "helpDesk")))
                        HelpDeskQuestionType.Membership -> navigate(SimpleDestination.MEMBERSHIP)
                        HelpDeskQuestionType.BuyMore -> navigate(SimpleDestination.BUY_MORE)
                        HelpDeskQuestionType.NoShow -> navigate(navigation.DataDestination(SupportParams(reason = ContactUsReason.BAD_ORDER_EXPERIENCE, contactMethod = ContactMethod.MISSED_COLLECTION_WINDOW, order = state()?.order, origin = if (state()?.order != null) "order" else "helpDesk")))
                        HelpDeskQuestionType.OnSite -> navigate(navigation.DataDestination(SupportParams(reason = ContactUsReason.BAD_ORDER_EXPERIENCE, contactMethod = ContactMethod.STORE_CLOSED, order = state()?.order, origin = if (state()?.order != null) "order" else "helpDesk")))
                        // StoreSuggestion passes the order but sets no origin or contact method.
                        HelpDeskQuestionType.StoreSuggestion -> navigate(navigation.DataDestination(SupportParams(reason = ContactUsReason.STORE_SUGGESTION, order = state()?.order)))
                        HelpDeskQuestionType.ClaimRefund -> navigate(SimpleDestination.CLAIM_REFUND)
                        HelpDeskQuestionType.Careers -> {
                            // A missing careers or education URL in the config throws on !!.
                            val url = repository.getConfig().careersUrl!!
                            navigate(navigation.CareerDestination(url, R.string.webview_careers_title))
                        }
                        HelpDeskQuestionType.Education -> {
                            val url = repository.getConfig().educationUrl!!
                            navigate(navigation.CareerDestination(url, R.string.webview_education_title))
                        }
                        else -> {}
                    }
                }
                1 -> {
                    // Navigation is skipped when the config has no Instagram URL.
                    userRepository.getConfig().instagramUrl?.let {
                        navigate(navigation.UrlDestination(it))
                    }
                }
                // Type 2 and any other type both close the screen.
                2 -> close()
                else -> close()
            }
        }
        with(viewModel) {
            handleAction(this@HelpCenterActionHandler.type)
        }
    }
}
