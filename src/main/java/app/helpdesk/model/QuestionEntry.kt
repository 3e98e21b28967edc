package app.helpdesk.model

import helpdesk.HelpDeskQuestion

/** The help center's question rows under the name its question tap (app.ui.base.ComponentHostC kind 0) uses. */
typealias QuestionEntry = HelpDeskQuestion

/** The two question types whose tap opens a screen of their own instead of the question's answer. */
enum class QuestionType { WEBVIEW_JOIN_AS_A_STORE, CONTACT_US_SUGGEST_STORE }

/** A question's type, named by its tracking value; null for the questions that open their answer. */
val QuestionEntry.type: QuestionType? get() = QuestionType.entries.firstOrNull { it.name == trackingValue }
