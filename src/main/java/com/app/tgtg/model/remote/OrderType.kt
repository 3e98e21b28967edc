package com.app.tgtg.model.remote

/**
 * Order kinds as the server names them; UNKNOWN is the fallback for a kind this app does not know.
 */
enum class OrderType {
    MAGICBAG, MANUFACTURER, CHARITY, UNKNOWN
}
