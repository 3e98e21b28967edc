package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status of an order as checkout polls it; charity orders carry the link of their pickup document.
 */
@Serializable
data class OrderInfo(
    val state: OrderInfoState? = null,
    @SerialName("charity_pickup_document_url")
    val charityPickupDocumentUrl: String? = null
) {
    enum class OrderInfoState {
        RESERVED, PAID, REDEEMED, ABORTED, USER_ABORTED, CANCELLED
    }
}
