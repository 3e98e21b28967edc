/*
 * Serializable body for user feedback. All five fields are nullable strings that default to null,
 * so a caller sets only the fields it has. Rating and context are plain strings, not the enum
 * types.
 */
package com.app.tgtg.model.remote.feedback.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserFeedbackRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val rating: String? = null,
    val context: String? = null,
    val experiment: String? = null,
    val review: String? = null
)
