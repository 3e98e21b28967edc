/*
 * One supported-types entry: a provider with its payment type names, keyed by the property name
 * payment_types since it has no SerialName, plus an optional SDK version.
 */
package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodsRequestItem(
    val provider: String,
    val payment_types: List<String>,
    @SerialName("braintree_client_sdk_version") val braintreeSdkVersion: Int? = null,
)
