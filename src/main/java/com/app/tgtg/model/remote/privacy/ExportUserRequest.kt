package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of asking for an export of the user's data.
 */
@Serializable
data class ExportUserRequest(
    @SerialName("user_id")
    var userId: String?,
    @SerialName("advertising_id")
    var advertisingId: String?,
    @SerialName("push_token")
    var pushToken: String?
)
