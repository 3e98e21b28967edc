package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of deleting the user's account.
 */
@Serializable
data class DeleteUserRequest(
    @SerialName("advertising_id")
    var advertisingId: String?,
    @SerialName("push_token")
    var pushToken: String?
)
