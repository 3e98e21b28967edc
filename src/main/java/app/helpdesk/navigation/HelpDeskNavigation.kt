package app.helpdesk.navigation

import app.support.ContactUsReason
import app.support.SupportParams
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import helpevents.OpenContactEvent
import navigation.DataDestination

/** The screens of their own a help-center question tap can open. */
enum class HelpDeskNavigation { JOIN_AS_STORE, SUGGEST_STORE }

/** The answer of the question chosen last (HelpCenterViewModel.selectedQuestion). */
class NavigationStep

/**
 * Opens [step]: joining as a store goes to the contact form (the tree has no page of its own for
 * it), a store suggestion to the contact form with that reason, as the answer's button does.
 */
fun HelpCenterViewModel.navigateTo(step: HelpDeskNavigation) = when (step) {
    HelpDeskNavigation.JOIN_AS_STORE -> sendEvent(OpenContactEvent())
    HelpDeskNavigation.SUGGEST_STORE -> navigate(DataDestination(SupportParams(province = ContactUsReason.STORE_SUGGESTION, order = state()?.order)))
}

/** Shows the answer of the question chosen last (HelpCenterViewModel.selectedQuestion). */
@Suppress("UNUSED_PARAMETER")
fun HelpCenterViewModel.navigateTo(step: NavigationStep) {
    answerEvent.value = selectedQuestion
}
