/*
 * Serializable payload holding an optional user ID, written under the key user_id.
 */
package com.app.tgtg.model.remote.widgets.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteWidgetRequest(
    @SerialName("user_id")
    val userId: String? = null,
)
