package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's loyalty card: stamps collected so far and the voucher a full card earns. */
@Serializable
@Parcelize
data class LoyaltyCardResponse(
    @SerialName("loyalty_stamps")
    var loyaltyStamps: Int = 0,
    @SerialName("voucher_reward_amount")
    var voucherRewardAmount: Price? = null
) : Parcelable
