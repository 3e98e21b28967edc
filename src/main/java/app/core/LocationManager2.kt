/*
 * Records device locations as events through the manager and asks a location API loader for
 * updates. The constructor first resolves the allowed providers and passes them to the loader. It
 * then logs at info level if the loader reports itself disabled. Each location delivered by an
 * update request goes back through recordLocation.
 */
package app.core

import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.LocationProviderName
import com.braze.enums.LocationProviderName.NETWORK
import com.braze.enums.LocationProviderName.PASSIVE
import com.braze.models.IBrazeLocation
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.Priority.I
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.brazelog
import java.util.EnumSet

class LocationManager2(
    context: Context,
    private val brazeManager: BrazeManager,
    private val appConfigurationProvider: BrazeConfigurationProvider
) : LocationProvider {
    private val locationApi: LocationApiLoader

    init {
        locationApi = LocationApiLoader(
            context,
            resolveLocationProviders(appConfigurationProvider),
            appConfigurationProvider
        )
        if (!locationApi.isEnabled()) {
            brazelog(I) { LocationInitLog }
        }
    }

    override fun recordLocation(location: IBrazeLocation): Boolean {
        return try {
            // A null event from the factory skips recording but still returns true; only an
            // exception from creating or recording the event returns false.
            EventFactory.createLocationEvent(location)?.let { brazeManager.recordEvent(it) }
            true
        } catch (exception: Exception) {
            brazelog(E, exception) { LocationRecordErrorLog }
            false
        }
    }

    override fun requestLocationUpdates(): Boolean {
        // Returns the loader's answer as is, so the loader alone decides whether updates start.
        return locationApi.requestLocationUpdate { location -> recordLocation(location) }
    }

    companion object {
        fun resolveLocationProviders(
            appConfigurationProvider: BrazeConfigurationProvider
        ): EnumSet<LocationProviderName> {
            // The default is passive plus network. A non-empty custom set from configuration
            // replaces this default entirely rather than adding to it.
            var allowedLocationProviders = EnumSet.of(PASSIVE, NETWORK)

            if (!appConfigurationProvider.customLocationProviderNames.isEmpty()) {
                allowedLocationProviders = appConfigurationProvider.customLocationProviderNames
                brazelog(V) { LocationProvidersLog(allowedLocationProviders) }
            }
            return allowedLocationProviders

        }
    }
}
