package com.app.tgtg.model.remote.order

/**
 * Outcome of cancelling a paid order; CancelOrderErrorStateSerializer maps any other name to
 * UNKNOWN.
 */
enum class CancelOrderState {
    SUCCESS, ALREADY_CANCELLED, CANCEL_DEADLINE_EXCEEDED, UNKNOWN
}
