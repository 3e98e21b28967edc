package com.app.tgtg.model.remote.support.response

import com.app.tgtg.model.remote.brief.BriefPaymentState
import kotlinx.serialization.Serializable

/**
 * Answer to a refund choice: how the order's payment was settled.
 */
@Serializable
data class RefundResponse(
    var state: BriefPaymentState? = null
)
