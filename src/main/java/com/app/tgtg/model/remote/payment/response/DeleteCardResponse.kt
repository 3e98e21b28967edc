/*
 * Card deletion reply; decoding throws if the JSON lacks the result field.
 */
package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardResponse(
    @SerialName("result")
    val result: String
)
