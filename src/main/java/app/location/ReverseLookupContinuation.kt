package app.location

import app.api2.ApiClientHolder
import app.consent.state.AppSettings
import com.app.tgtg.model.remote.mapService.GeoLocation
import geo.Coordinates
import logging.Logger
import utils.ViewUtils

suspend fun LocationPicker.reverseLookup(
    coordinates: Coordinates
) {
    // Any failure, including cancellation, is reported and logged but never rethrown.
    try {
        val location = GeoLocation (
            latitude = coordinates.latitude,
            longitude = coordinates.longitude
        )
        // Label, location and saved label change only on success, so a failed lookup keeps the
        // earlier ones.
        ApiClientHolder.authenticatedInstance.apiService.reverseLookupLocation(location).onSuccess {
            label = it.name
            // The sent coordinates are stored, not any returned by the service.
            this.location = location
            AppSettings.saveLabel(label)
        }
    } catch (e: Throwable) {
        ViewUtils.reportException(null, e)
        Logger.log("UPDATE: exception  ${e.message}")
        Logger.log("Exception Ignored (logged): ${e.message}")
    }
}
