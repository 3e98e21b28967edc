package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

// All fields are optional and default to null
@Serializable
class EmailStatusResponse(
    val status: String? = null,
    val current_email: String? = null,
    val pending_email: String? = null,
)
