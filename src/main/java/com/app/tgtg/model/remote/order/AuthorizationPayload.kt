package com.app.tgtg.model.remote.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What authorizes a payment with the provider; payload is the provider's own JSON.
 */
@Serializable
@Parcelize
data class AuthorizationPayload(
    var secret: String? = null,
    var authorize: Boolean? = null,
    @SerialName("payment_type")
    var paymentType: String?,
    @SerialName("payload_type")
    var payloadType: String?,
    var payload: String?,
    @SerialName("store_payment_card")
    var storePaymentCard: Boolean = false
) : Parcelable
