package com.app.tgtg.model.remote.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The Satispay payment a payment response carries as its payload: the link that opens the payment
 * in the Satispay app.
 */
@Serializable
@Parcelize
data class SatispayPayload(
    @SerialName("redirect_url")
    val redirectUrl: String? = null
) : Parcelable {

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun deserialize(payload: String): SatispayPayload = json.decodeFromString(serializer(), payload)
    }
}
