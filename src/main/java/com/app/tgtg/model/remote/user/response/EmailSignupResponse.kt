package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to signing up by e-mail: WAIT with a polling id, or AUTHENTICATED with the login.
 */
@Serializable
data class EmailSignupResponse(
    var state: String? = null,
    @SerialName("polling_id")
    var pollingId: String? = null,
    @SerialName("login_response")
    var loginResponse: LoginResponse? = null
)
