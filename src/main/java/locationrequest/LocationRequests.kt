package locationrequest

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * The request the location picker and the location settings check share: precise fixes, every
 * ten seconds while the app listens, at most every five.
 */
fun defaultLocationRequest(): LocationRequest =
    LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L)
        .setMinUpdateIntervalMillis(5_000L)
        .build()
