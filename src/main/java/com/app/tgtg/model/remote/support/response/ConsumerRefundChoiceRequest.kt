package com.app.tgtg.model.remote.support.response

import com.app.tgtg.model.remote.support.RefundType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of choosing how an automatic refund is paid.
 */
@Serializable
data class ConsumerRefundChoiceRequest(
    @SerialName("refunding_uuid")
    var refundingUuid: String?,
    @SerialName("refund_type")
    var refundType: RefundType?
)
