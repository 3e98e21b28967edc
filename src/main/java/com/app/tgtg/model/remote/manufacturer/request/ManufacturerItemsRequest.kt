/*
 * Serializable body requesting one page of manufacturer items; countryId defaults to null, while
 * page and pageSize must be given.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManufacturerItemsRequest(
    @SerialName("country_id")
    val countryId: String? = null,
    @SerialName("page_size")
    val pageSize: Int,
    val page: Int
)
