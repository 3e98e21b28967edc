// The help center's state as its compiled Compose bodies read it (HelpCenterViewModel.currentState()): the topic it was opened with
package app.helpdesk

import helpdesk.HelpDeskQuestion

typealias HelpCenterState = helpdesk.HelpDeskTopic

/** The rows the help center lists: the topic's questions, in their order. */
val helpdesk.HelpDeskTopic.items: List<HelpDeskQuestion> get() = questions
