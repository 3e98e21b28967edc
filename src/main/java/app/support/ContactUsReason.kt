package app.support

import com.app.tgtg.R

/**
 * Why a user contacts support; titleRes is the text the contact form shows for it, and methods
 * are the more exact problems the form offers for this reason.
 */
enum class ContactUsReason(val titleRes: Int, val methods: Array<ContactMethod>) : providers.ValueProvider<Int> {
    BAD_ORDER_EXPERIENCE(
        R.string.contact_us_reason_bad_order_experience,
        arrayOf(
            ContactMethod.CANCEL_ORDER,
            ContactMethod.MISSED_COLLECTION_WINDOW,
            ContactMethod.MISSED_COLLECTION_CONTACT_AGAIN,
            ContactMethod.STORE_CLOSED,
            ContactMethod.ALLERGIC_TO_ORDER
        )
    ),
    CONTENT_NOT_FRESH(R.string.contact_us_reason_content_not_fresh, emptyArray()),
    DELIVERY_ISSUE(R.string.contact_us_reason_delivery_issue, arrayOf(ContactMethod.DELIVERY_PROBLEM)),
    STORE_SUGGESTION(R.string.contact_us_reason_store_suggestion, emptyArray()),
    CONSUMER_GENERAL_QUESTION(R.string.contact_us_reason_general_question, emptyArray());

    override fun get() = titleRes
}
