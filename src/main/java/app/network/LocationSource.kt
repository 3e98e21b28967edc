/*
 * Captures a last known location once, when the object is built. readLocation then checks
 * permission and applies a caller-supplied extractor to that fix, returning a LocationResult.
 */
package app.network

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.location.LocationManager
import i0.b1_2

internal class LocationSource(private val application: Application) {

    /**
     * Set at construction, so later reads see the same fix even if providers or permissions change
     * afterwards.
     */
    private val location = findLastKnownLocation()

    // Picks the provider fix with the smallest elapsed realtime
    @SuppressLint("MissingPermission")
    private fun findLastKnownLocation() =
        (application.getSystemService(atd.strings.ContactUsTopicAction.decode(-914894846168119L)) as? LocationManager)?.run {
            // Only enabled providers are queried, and providers with no cached fix are dropped; if
            // none remain, location stays null.
            getProviders(true)
                .mapNotNull { getLastKnownLocation(it) }
                .takeIf { it.isNotEmpty() }
                ?.minBy { it.elapsedRealtimeNanos }
        }

    /**
     * Either of the two permissions is enough.
     */
    private fun hasLocationPermission() =
        b1_2.D(application, atd.strings.ContactUsTopicAction.decode(-914542658849847L)) == 0 ||
            b1_2.D(application, atd.strings.ContactUsTopicAction.decode(-914723047476279L)) == 0

    fun readLocation(fn: Location.() -> Double) = when {
        // Permission is checked first, so a missing permission wins even when a fix was captured.
        hasLocationPermission().not() -> MissingPermission
        location != null -> LocationResult.Value(location.fn())
        else -> NoLocation
    }
}
