package com.app.tgtg.model.remote.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment authorization sent when an order is paid, with the 3-D Secure data and the device
 * fingerprint.
 */
@Serializable
@Parcelize
data class Authorization(
    @SerialName("authorization_payload")
    var authorizationPayload: AuthorizationPayload?,
    @SerialName("three_d_secure_payload")
    var threeDSecurePayload: String?,
    var fingerprint: String?
) : Parcelable
