package app.tracking

/**
 * Where a user-referral event comes from: the discover card, or the welcome dialog's round (the
 * first voucher while the referral awaits, then the second and third vouchers).
 */
enum class TrackingSource {
    DISCOVER,
    FIRST,
    SECOND,
    THIRD,
}
