/*
 * Decodes a list of store coordinates, with info left empty when absent.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationListResult(
    var info: List<LatLngInfo>? = arrayListOf()
)
