/*
 * Passes location searches straight to the API; fetchLocationInfo returns the info of the
 * business-locations result, or null when that call fails.
 */
package app.repository

import app.api2.TgtgApi
import com.app.tgtg.model.remote.mapService.request.LocationRequest

class LocationRepository(private val apiService: TgtgApi) {
    suspend fun fetchLocations(locationRequest: LocationRequest) =
        apiService.searchLocations(locationRequest)

    suspend fun fetchLocationInfo() = apiService.listBusinessLocations().getOrNull()?.info
}
