/*
 * Serializable body that carries an unlock code and a user id. The code property is written under
 * the key unlock_code, and both values must be passed explicitly.
 */
package com.app.tgtg.model.remote.solbenia.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnlockHiddenStoreRequest (
    @SerialName("unlock_code")
    var code: String?,
    @SerialName("user_id")
    var userId: String?
)
