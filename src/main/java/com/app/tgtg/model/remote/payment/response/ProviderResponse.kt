package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a payment provider needs the app to have before paying; Braintree sends a client token.
 */
@Serializable
data class ProviderResponse(
    var provider: String? = null,
    @SerialName("braintree_token")
    var brainTreeToken: BrainTreeToken? = null
)
