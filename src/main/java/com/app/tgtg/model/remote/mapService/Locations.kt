/*
 * Serializable map area read from snake_case JSON keys: a radius, a display name, a center point
 * and a bounding box. Any missing key decodes to 0.0 or null.
 */
package com.app.tgtg.model.remote.mapService

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Locations(
    var radius: Double = 0.0,
    @SerialName("display_name")
    var displayName: String? = null,
    @SerialName("center")
    var mapCenter: LatLngInfo? = null,
    @SerialName("bounding_box")
    var mapBoundingBox: MapBoundingBox? = null,
)
