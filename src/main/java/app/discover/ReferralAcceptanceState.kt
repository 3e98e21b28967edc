package app.discover

/**
 * Where the user's referral invitation stands, as the server names it in
 * `user_referral_acceptance_state` (UserReferralResponse) and takes it back when the user answers.
 */
enum class ReferralAcceptanceState {
    AWAITING_RESPONSE,
    RESPONSE_TIME_EXTENDED,
    ACCEPTED,
    DECLINED,
}
