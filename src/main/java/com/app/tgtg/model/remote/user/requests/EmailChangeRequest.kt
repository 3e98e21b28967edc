package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of changing the user's e-mail address.
 */
@Serializable
data class EmailChangeRequest(
    @SerialName("new_email")
    var newEmail: String?
)
