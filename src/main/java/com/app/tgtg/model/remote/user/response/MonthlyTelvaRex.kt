package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Money saved in one month, with what the bags cost and were worth.
 */
@Serializable
@Parcelize
data class MonthlyTelvaRex(
    var month: Int = 0,
    var year: Int = 0,
    @SerialName("magic_bag_count")
    var magicBagCount: Int = 0,
    @SerialName("original_price")
    var originalPrice: Price = Price(),
    @SerialName("money_spent")
    var moneySpent: Price = Price(),
    @SerialName("money_saved")
    var telvaRex: Price = Price()
) : Parcelable
