package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of listing the user's vouchers.
 */
@Serializable
data class VoucherListRequest(
    @SerialName("user_id")
    var userId: String?
)
