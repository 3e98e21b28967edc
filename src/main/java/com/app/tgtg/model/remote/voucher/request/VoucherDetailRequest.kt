package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of fetching one voucher.
 */
@Serializable
data class VoucherDetailRequest(
    @SerialName("user_id")
    var userId: String?
)
