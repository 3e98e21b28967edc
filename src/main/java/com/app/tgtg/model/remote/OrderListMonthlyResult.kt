package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's past orders grouped by month.
 */
@Serializable
data class OrderListMonthlyResult(
    @SerialName("monthly_orders")
    var monthlyOrders: List<MonthlyOrders> = emptyList()
)
