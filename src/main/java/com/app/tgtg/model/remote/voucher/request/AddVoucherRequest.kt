package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of adding a voucher code; the device id lets the server refuse a referral from the same
 * device.
 */
@Serializable
data class AddVoucherRequest(
    @SerialName("user_id")
    var userId: String?,
    @SerialName("voucher_code")
    var code: String?,
    @SerialName("device_id")
    var deviceId: String?
)
