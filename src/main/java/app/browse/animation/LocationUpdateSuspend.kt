/*
 * Refetches the current location on each call, copies it with 0.0 fallbacks, and moves the map
 * there without centering a marker.
 */
package app.browse.animation

suspend fun updateLocation(fragment: BrowseMapFragment) {
    fragment.startLocation = fragment.fetchCurrentLocation()

    fragment.createStartLocation().apply {
        latitude = fragment.startLocation?.latitude ?: 0.0
        longitude = fragment.startLocation?.longitude ?: 0.0
    }

    fragment.moveToLocation(fragment.startLocation, centerMarker = false)
}
