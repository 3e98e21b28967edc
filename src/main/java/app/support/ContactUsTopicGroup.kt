package app.support

import com.app.tgtg.R

/**
 * Who is asking for support: a consumer, who picks one of the reasons, or a business.
 */
enum class ContactUsTopicGroup(val reasons: Array<providers.ValueProvider<Int>>?) {
    CONSUMER(
        arrayOf<providers.ValueProvider<Int>>(
            NoSelection,
            ContactUsReason.BAD_ORDER_EXPERIENCE,
            ContactUsReason.CONTENT_NOT_FRESH,
            ContactUsReason.DELIVERY_ISSUE,
            ContactUsReason.STORE_SUGGESTION,
            ContactUsReason.CONSUMER_GENERAL_QUESTION
        )
    ),
    BUSINESS(null)
}

/** The empty choice a contact form list starts with; the lists leave it out. */
object NoSelection : providers.ValueProvider<Int> {
    override fun get() = R.string.contact_us_no_selection
}
