package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/**
 * Body of aborting or cancelling an order; it carries nothing but is sent as an empty object.
 */
@Serializable
class CancelOrderRequest
