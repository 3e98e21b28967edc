package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AdyenCustomPayload(
    // Always written and expected in JSON, even though it has a default
    @Required
    @SerialName("type")
    val type: String = "scheme",
    @SerialName("storedPaymentMethodId")
    val storedPaymentMethodId: String,
) {
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
}
