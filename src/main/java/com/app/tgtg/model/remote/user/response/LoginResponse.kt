/*
 * Carries the access and refresh tokens returned on login, with the access token's lifetime in
 * seconds taken from snake_case JSON keys.
 */
package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    @SerialName("access_token")
    var accessToken: String,
    @SerialName("refresh_token")
    var refreshToken: String,
    @SerialName("access_token_ttl_seconds")
    var accessTokenTtlSeconds: Long,
)
