package app.support

import com.app.tgtg.R

/**
 * What exactly went wrong with an order; titleRes is the text the contact form shows for it.
 */
enum class ContactMethod(val titleRes: Int) : providers.ValueProvider<Int> {
    CANCEL_ORDER(R.string.contact_us_method_cancel_order),
    MISSED_COLLECTION_WINDOW(R.string.contact_us_method_missed_collection_window),
    MISSED_COLLECTION_CONTACT_AGAIN(R.string.contact_us_method_missed_collection_contact_again),
    STORE_CLOSED(R.string.contact_us_method_store_closed),
    ALLERGIC_TO_ORDER(R.string.contact_us_method_allergic_to_order),
    DELIVERY_PROBLEM(R.string.contact_us_method_delivery_problem);

    override fun get() = titleRes
}
