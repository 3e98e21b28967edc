package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/**
 * Body of logging in with a token handed over from the web.
 */
@Serializable
data class DirectWebToAppLoginRequest(
    var email: String?,
    var token: String?
)
