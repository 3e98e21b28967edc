package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Money saved by month, with the total.
 */
@Serializable
data class TelvaRexResponse(
    @SerialName("monthly_money_saved")
    var telvaRexList: List<MonthlyTelvaRex> = emptyList(),
    @SerialName("total_money_saved")
    var telvaRexTotal: Price? = null
)
