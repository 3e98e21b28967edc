package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to asking for a login mail: WAIT with a polling id, or TERMS when the user must sign up.
 */
@Serializable
data class EmailAuthenticateResponse(
    var state: String? = null,
    @SerialName("polling_id")
    var pollingId: String? = null
)
