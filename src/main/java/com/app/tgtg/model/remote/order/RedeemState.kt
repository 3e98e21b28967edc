package com.app.tgtg.model.remote.order

/**
 * Represents the state of a redemption.
 */
enum class RedeemState {
    /**
     * Describes the result of a redemption attempt. Only SUCCESS means it went through.
     */
    OUTSIDE_REDEEM_PERIOD,
    ALREADY_REDEEMED,
    NOT_REDEEMABLE,
    SUCCESS
}
