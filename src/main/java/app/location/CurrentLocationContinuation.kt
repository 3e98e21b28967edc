/*
 * Picks coordinates from the saved location label, matched ignoring case. "Your location" fetches
 * fresh coordinates and stores them. "Selected location" returns the stored selected pair. Any
 * other label throws LocationException.
 */
package app.location

import app.api.LocationException
import app.consent.state.AppSettings
import com.app.tgtg.model.remote.item.LatLngInfo

suspend fun LocationPicker.currentLocation(): LatLngInfo {
    val locationLabel = AppSettings.locationLabel
    return when {
        locationLabel.equals("Your location", true) -> {
            if (isLocationEnabled()) {
                // Refresh the current location
                val coordinates = try {
                    fetchCoordinates(false)
                } catch (e: Throwable) {
                    // Any fetch failure becomes a LocationException carrying a freshly checked,
                    // negated isLocationEnabled result.
                    throw LocationException(!isLocationEnabled())
                }
                // A null fetch result gives 0.0, 0.0 and saves nothing.
                coordinates?.let {
                    saveCoordinates(it)
                    LatLngInfo(
                        latitude = it.latitude,
                        longitude = it.longitude
                    ).also { info ->
                       AppSettings.saveCurrentLocation(info.latitude, info.longitude)
                    }
                } ?: LatLngInfo(0.0, 0.0)
            } else {
                throw LocationException(!isLocationEnabled())
            }
        }

        locationLabel.equals("Selected location", true) -> {
            // Use the selected location's coordinates
            LatLngInfo(
                latitude = AppSettings.selectedLatitude,
                longitude = AppSettings.selectedLongitude
            )
        }

        else -> throw LocationException(false)
    }
}
