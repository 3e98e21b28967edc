/*
 * Tries to create a location API object from its class name and discards any exception, such as
 * the one thrown when that class is absent. As written, isEnabled and requestLocationUpdate each
 * return false, whatever the constructor arguments or callback.
 */
package app.core

import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.LocationProviderName
import com.braze.location.IBrazeLocationApi
import com.braze.models.IBrazeLocation
import java.util.EnumSet

class LocationApiLoader(
    context: Context,
    allowedProviders: EnumSet<LocationProviderName>,
    appConfigurationProvider: BrazeConfigurationProvider
) {
    private var locationApi: IBrazeLocationApi? = null

    init {
        try {
            Class
                .forName("com.braze.location.BrazeInternalLocationApi")
                .newInstance() as IBrazeLocationApi
        } catch (exception: Exception) {
            // Abort silently
        }
    }

    fun isEnabled() = false

    fun requestLocationUpdate(manualLocationUpdateCallback: (IBrazeLocation) -> Unit) = false
}
