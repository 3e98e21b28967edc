package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the user has saved so far: bags, money and CO2e in kilograms.
 */
@Serializable
@Parcelize
data class UserImpactResponse(
    @SerialName("magic_bag_count")
    var magicBagCount: Int = 0,
    @SerialName("money_saved")
    var telvaRex: Price = Price(),
    @SerialName("co2e_saved")
    var co2eSaved: Int = 0
) : Parcelable
