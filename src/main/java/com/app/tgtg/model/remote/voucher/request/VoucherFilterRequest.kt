package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of fetching the store list of a voucher.
 */
@Serializable
data class VoucherFilterRequest(
    @SerialName("user_id")
    var userId: String?
)
