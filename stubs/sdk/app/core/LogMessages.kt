// The log texts of the Braze SDK internals copied into app.core (GeofenceRequest,
// LocationManager2, RequestDispatcher), which the copies name as constants.
package app.core

import com.braze.enums.LocationProviderName
import java.util.EnumSet

const val GeofenceResponseLog = "Geofence request sent; its response is only logged"
const val GeofenceJsonErrorLog = "Failed to add the location event to the geofence request"
const val LocationInitLog = "Location API not enabled: locations are recorded only when given"
const val LocationRecordErrorLog = "Failed to record the location"
const val InvalidExecuteAsyncRequestLog = "executeAsync was handed a request that is not a BrazeRequest; dropped"
const val InvalidExecuteRequestLog = "execute was handed a request that is not a BrazeRequest; dropped"

fun LocationProvidersLog(allowedLocationProviders: EnumSet<LocationProviderName>) =
    "Using the custom location providers: $allowedLocationProviders"
