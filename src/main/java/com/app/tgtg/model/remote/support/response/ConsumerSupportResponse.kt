package com.app.tgtg.model.remote.support.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to a support request; an automatic refund offer carries the uuid to answer it with.
 */
@Serializable
@Parcelize
data class ConsumerSupportResponse(
    @SerialName("support_request_id")
    var supportRequestId: String? = null,
    @SerialName("support_request_state")
    var supportRequestState: String? = null,
    @SerialName("refunding_uuid")
    var refundingUuid: String? = null
) : Parcelable
