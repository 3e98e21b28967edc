/*
 * Prepares the map around a location. It stores the configured radius, fetches the current
 * location only when none is set, then loads items and draws the radius circle.
 */
package app.browse.animation

import logging.Logger2
import app.util.ViewUtils

suspend fun loadLocation(browseMapFragment: BrowseMapFragment) {
    // Any Throwable, cancellation included, is logged and not rethrown.
    try {
        ViewUtils.getRadius().also { radius ->
            browseMapFragment.radiusKm = radius
        }

        browseMapFragment.apply {
            if (startLocation == null) {
                startLocation = fetchCurrentLocation()
                createStartLocation().apply {
                    latitude = startLocation?.latitude ?: 0.0
                    longitude = startLocation?.longitude ?: 0.0
                }
            }

            fetchMapItemsForLocation()
            drawRadiusCircle(location = startLocation)
        }
    } catch (throwable: Throwable) {
        Logger2.logger.log("Exception Ignored: ${throwable.message}")
    }
}
