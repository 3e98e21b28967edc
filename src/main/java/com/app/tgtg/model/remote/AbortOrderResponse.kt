package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.order.AbortState
import kotlinx.serialization.Serializable

/**
 * Answer to aborting an unpaid order.
 */
@Serializable
data class AbortOrderResponse(
    var state: AbortState? = null
)
