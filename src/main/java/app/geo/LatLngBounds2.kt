/*
 * Axis-aligned latitude and longitude box whose contains check treats both corners as inclusive
 * edges.
 */
package app.geo

import app.location.Coordinates
import com.app.tgtg.model.remote.item.LatLngInfo

class LatLngBounds2(val southWest: LatLngInfo, val northEast: LatLngInfo) {
    constructor() : this(LatLngInfo(), LatLngInfo())

    /**
     * Longitude is compared directly, so no point matches when southWest.longitude exceeds
     * northEast.longitude.
     */
    operator fun contains(latLng: Coordinates): Boolean =
        northEast.latitude >= latLng.latitude &&
                southWest.latitude <= latLng.latitude &&
                northEast.longitude >= latLng.longitude &&
                southWest.longitude <= latLng.longitude
}
