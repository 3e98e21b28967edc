package com.app.tgtg.model.remote.item.response

/**
 * Who cancelled an order.
 */
enum class CancellingEntity {
    USER, STORE, ADMIN
}
