package app.contactus

/** What came of a refund choice, as the confirmation popup shows it. */
enum class RefundOutcome {
    REFUNDED_RES_LIFTED,
    REFUNDED_MONEY_RETURNED,
    REFUNDED_VOUCHER_REINSTATED,
    EMAIL_CONFIRMED,
    CONTACT_SUPPORT,
}

/** The name the contact-us callbacks use for the popup's states. */
typealias RefundState2 = RefundOutcome

/** The popup states under the name the contact form's callbacks use. */
typealias RefundState = RefundOutcome
