/*
 * Serializable request body with a single email, which stays null unless set.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    var email: String? = null
)
