package app.contactus

/** What came of a refund choice, as the confirmation popup shows it. */
enum class RefundOutcome {
    REFUNDED_RES_LIFTED,
    REFUNDED_MONEY_RETURNED,
    REFUNDED_VOUCHER_REINSTATED,
    EMAIL_CONFIRMED
}
