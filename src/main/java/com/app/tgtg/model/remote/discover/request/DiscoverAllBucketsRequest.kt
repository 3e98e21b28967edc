package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of fetching every discover bucket around a place.
 */
@Serializable
data class DiscoverAllBucketsRequest(
    var origin: LatLngInfo? = null,
    var radius: Double = 0.0,
    @SerialName("favorite_item_ids")
    var favoriteIds: List<String>? = null,
    @SerialName("user_id")
    var userId: String? = null,
    var experiment: String? = null,
    @SerialName("filter_flag")
    var filterFlag: Boolean? = null,
    @SerialName("debug_mode")
    var debugMode: Boolean = false,
    @SerialName("is_location_from_gps")
    var isFromGps: Boolean = false,
    @SerialName("supported_buckets")
    var buckets: ArrayList<SupportedBucket>? = null,
    @SerialName("include_favorite_dates")
    var includeFavoriteDates: Boolean? = null,
    @SerialName("first_time_mobile")
    var firstTimeMobile: Boolean? = null,
    @SerialName("reset_favorite_items")
    var resetFavoriteItems: Boolean? = null
) {
    /** The request of the discover page (DiscoverRepository): the buckets the app can show. */
    constructor(buckets: ArrayList<SupportedBucket>, origin: LatLngInfo?, radius: Double, userId: String?) :
        this(origin, radius, null, userId, buckets = buckets)
}
