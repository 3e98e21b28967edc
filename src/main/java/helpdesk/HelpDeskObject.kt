package helpdesk

/** A help-center entry the user opened: its kind and the value its tracking event carries. */
data class HelpDeskObject(
    val type: HelpDeskQuestionType,
    val trackingValue: String? = null,
)
