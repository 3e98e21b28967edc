/*
 * Decodes a reverse lookup reply into one place name, which stays null when the reply has no
 * "name" key.
 */
package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReverseLookupResponse(

    @SerialName("name")
    var name: String? = null
)
