package app.support

/**
 * Who is asking for support: a consumer, who picks one of the reasons, or a business.
 */
enum class ContactUsTopicGroup(val reasons: Array<ContactUsReason>?) {
    CONSUMER(
        arrayOf(
            ContactUsReason.BAD_ORDER_EXPERIENCE,
            ContactUsReason.CONTENT_NOT_FRESH,
            ContactUsReason.DELIVERY_ISSUE,
            ContactUsReason.STORE_SUGGESTION,
            ContactUsReason.CONSUMER_GENERAL_QUESTION
        )
    ),
    BUSINESS(null)
}
