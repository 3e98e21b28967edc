package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * Order kinds as the server names them; UNKNOWN is the fallback for a kind this app does not know.
 */
@Serializable(with = OrderTypeSerializer::class)
enum class OrderType {
    MAGICBAG, MANUFACTURER, CHARITY, UNKNOWN
}
