/*
 * Models the serialized reply to an email update as a count, a message and a status code.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateEmailResult (
    @SerialName(value = "email_updated") var emailUpdated : Int = 0,
    var msg : String? = null,
    @SerialName(value = "status_code") var statusCode : Int = 0

)
