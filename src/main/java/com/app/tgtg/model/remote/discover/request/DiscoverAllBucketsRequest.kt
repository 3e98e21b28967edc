package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of fetching every discover bucket around a place.
 */
@Serializable
data class DiscoverAllBucketsRequest(
    var origin: LatLngInfo?,
    var radius: Double,
    @SerialName("favorite_item_ids")
    var favoriteIds: List<String>?,
    @SerialName("user_id")
    var userId: String?,
    var experiment: String?,
    @SerialName("filter_flag")
    var filterFlag: Boolean?,
    @SerialName("debug_mode")
    var debugMode: Boolean,
    @SerialName("is_location_from_gps")
    var isFromGps: Boolean
)
