/*
 * Builds a geofence request whose URL is the base plus the geofence/request path, and whose JSON
 * body carries the location as a location event. The response is only logged. The JSON result is
 * null when the parent body is null or when adding the event throws.
 */
package app.core

import com.braze.models.IBrazeLocation
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONException
import org.json.JSONObject

class GeofenceRequest(
    urlBase: String,
    location: IBrazeLocation
) : BaseBrazeRequest(HttpRequest(
    urlBase + GEOFENCE_REQUEST_BASE
)) {
    private val locationData: BrazeEvent? = EventFactory.createLocationEvent(location)
    private var sent = false

    override fun handleResponse(
        internalPublisher: IEventMessenger,
        externalPublisher: IEventMessenger,
        apiResponse: NetworkResponse?
    ) {
        brazelog { GeofenceResponseLog }
    }

    override fun isSent() = sent

    override fun toJsonWithLocation(): JSONObject? {
        // A null parent body returns null before any location is added.
        val json = super.toJsonWithLocation() ?: return null

        try {
            // The location_event key is added only when the factory produced an event; otherwise
            // the parent body is returned unchanged.
            locationData?.let { json.put("location_event", it.forJsonPut()) }
            return json
        } catch (error: JSONException) {
            brazelog(W, error) { GeofenceJsonErrorLog }
        }

        return null
    }

    companion object {
        private const val GEOFENCE_REQUEST_BASE = "geofence/request"
    }
}
