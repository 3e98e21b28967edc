package com.app.tgtg.model.remote.support.response

import com.app.tgtg.model.remote.brief.BriefOrder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to a refund choice: how the refund went and the order as it stands after it.
 */
@Serializable
data class RefundResponse(
    @SerialName("refund_state")
    val refundState: RefundState = RefundState.UNKNOWN,
    @SerialName("brief_order")
    val briefOrder: BriefOrder = BriefOrder()
)
