package com.app.tgtg.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's orders of one month, with how many bags they saved.
 */
@Serializable
@Parcelize
data class MonthlyOrders(
    var month: Int? = null,
    var year: Int? = null,
    @SerialName("magic_bag_count")
    var magicBagCount: Int = 0,
    @SerialName("orders")
    var orderList: List<Order> = emptyList()
) : Parcelable
