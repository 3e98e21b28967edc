/*
 * Serializable latitude/longitude pair; decoding fails if either field is missing.
 */
package com.app.tgtg.model.remote.mapService

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class GeoLocation(
    @Required
    var latitude: Double = 0.0,
    @Required
    var longitude: Double = 0.0,
) {
    /**
     * This overloads equals rather than overriding equals(Any?), and compares both coordinates
     * exactly with no tolerance.
     */
    fun equals(latLng: LatLng): Boolean {
        return latLng.latitude == latitude && latLng.longitude == longitude
    }
}
