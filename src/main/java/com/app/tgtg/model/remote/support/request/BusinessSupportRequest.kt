/*
 * Serializable business support request with message, subject, reason and user id, where every
 * field defaults to null and the id is encoded as "user_id".
 */
package com.app.tgtg.model.remote.support.request

import app.support.ContactUsReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessSupportRequest(
    var message: String? = null,
    var subject: String? = null,
    var reason: ContactUsReason? = null,
    @SerialName("user_id")
    var userId: String? = null
)
