/*
 * Serializable body that pairs a store id with a user id under snake_case keys. Both fields are
 * nullable but have no defaults, so every caller must pass them.
 */
package com.app.tgtg.model.remote.solbenia.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveHiddenStoreRequest(
    @SerialName("store_id")
    var storeId: String?,
    @SerialName("user_id")
    var userId: String?
)
