/*
 * Request body with one flag, sent as get_full_list, for price calculations.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceCalculationsRequest(
    @SerialName("get_full_list") val getFullList: Boolean
)
