package com.app.tgtg.model.remote.brief

import android.os.Parcelable
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderStateSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The short form of an order the server sends when an order changed since the app last looked.
 */
@Serializable
@Parcelize
data class BriefOrder(
    @SerialName("user_id")
    var userId: String? = null,
    @SerialName("order_id")
    var orderId: String? = null,
    @SerialName("order_state")
    @Serializable(with = OrderStateSerializer::class)
    var orderState: OrderState? = null,
    @SerialName("order_type")
    var orderType: OrderType? = null,
    @SerialName("rating_info")
    var briefRatingInfo: BriefRatingInfo? = null,
    @SerialName("store_info")
    var briefStoreInfo: BriefStoreInfo? = null,
    @SerialName("item_info")
    var briefItemInfo: BriefItemInfo? = null,
    @SerialName("refund_or_cancel_info")
    var briefRefundOrCancelInfo: BriefRefundOrCancelInfo? = null,
    @SerialName("pickup_interval")
    var timeInterval: PickupInterval? = null,
    @SerialName("last_updated_at_utc")
    var lastUpdatedAtUtc: String? = null,
    @SerialName("change_state")
    var changeState: BriefOrderChangeState? = null
) : Parcelable
