/*
 * Holds a map rectangle as two corner points, serialized under the JSON keys top_left and
 * bottom_right.
 */
package com.app.tgtg.model.remote.mapService

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapBoundingBox(
    @SerialName("top_left") var mapTopLeft: LatLngInfo? = null,
    @SerialName("bottom_right") var mapBottomRight: LatLngInfo? = null
)
