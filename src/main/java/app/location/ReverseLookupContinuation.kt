/*
 * Turns coordinates into a place name through the authenticated API. On success, the name becomes
 * requestTag and is saved as the label, and the looked-up GeoLocation becomes lastLocation.
 */
package app.location

import app.api2.ApiClientHolder
import app.consent.state.AppSettings
import com.app.tgtg.model.remote.mapService.GeoLocation
import logging.Logger
import pn.g0_2

suspend fun LocationPicker.reverseLookup(
    coordinates: Coordinates
) {
    try {
        val location = GeoLocation (
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        )
        ApiClientHolder.authenticatedInstance.apiService.reverseLookupLocation(location).onSuccess {
            requestTag = it.name
            lastLocation = location
            AppSettings.saveLabel(requestTag!!)
        }
    } catch (e: Throwable) {
        g0_2.q1(null, e)
        Logger.log("UPDATE: exception  ${e.message}")
        Logger.log("Exception Ignored (logged): ${e.message}")
    }
}
