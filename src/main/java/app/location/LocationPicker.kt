package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import locationrequest.defaultLocationRequest
import pn.g0_2
import app.consent.state.AppSettings

class LocationPicker(val context: Context) {

    lateinit var locationCallback: LocationSubscription
    var requestTag: String? = null
    var lastLocation = GeoLocation()
    val fusedLocation = LocationServices.getFusedLocationProviderClient(context)
    var currentLatLng = Coordinates(0.0, 0.0)

    // The braces end the declaration: otherwise `suspend` below is read as the companion's name.
    companion object {}

    // Uses the last known location unless forceUpdate is set; otherwise waits for a fresh location update
    suspend fun fetchCoordinates(forceUpdate: Boolean): Coordinates {
        var needLocationUpdate = false
        if (forceUpdate) {
            needLocationUpdate = true
        } else {
            // Tasks.await blocks the calling thread until the task finishes and throws if called
            // on the main thread, so this needs a background dispatcher.
            val lastLocation: Location? = Tasks.await(fusedLocation.lastLocation)
            val lastLatLng: Coordinates? = if (lastLocation != null) {
                Coordinates(lastLocation.latitude, lastLocation.longitude)
            } else null

            if (lastLatLng != null) {
                currentLatLng = lastLatLng
            } else {
                needLocationUpdate = true
            }
        }

        if (needLocationUpdate) {
            if (::locationCallback.isInitialized) fusedLocation.removeLocationUpdates(locationCallback)
            suspendCancellableCoroutine<Unit> { cont ->
                locationCallback = LocationSubscription(this, cont)
                // Updates are requested only when fine location permission is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    fusedLocation.requestLocationUpdates(defaultLocationRequest(), locationCallback, Looper.getMainLooper())
                } else {
                    cont.resume(Unit)
                }
            }
        }
        // If nothing assigned currentLatLng, the previous value is returned; it starts at 0.0,
        // 0.0.
        return currentLatLng
    }

    fun isLocationEnabled(): Boolean {
        // Both the permission and at least one enabled provider are required.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && isGpsOrNetworkEnabled()
    }

    fun setLocation(latLng: Coordinates) {
        // The place name is looked up again for changed coordinates or a blank requestTag;
        // otherwise requestTag is saved as the location's label.
        if (!lastLocation.equals(LatLng(latLng.latitude, latLng.longitude)) || g0_2.R0(requestTag)) {
            // GlobalScope is not tied to any lifecycle, so this job keeps running after the picker
            // is gone.
            GlobalScope.launch { reverseLookup(latLng) }
        } else {
            AppSettings.saveLabel(requestTag!!)
        }
    }

    /** Keeps the device's position as the picker's last location. */
    fun saveCoordinates(coordinates: Coordinates) {
        lastLocation = GeoLocation(coordinates.latitude, coordinates.longitude)
    }

    /** Whether a position can be had: the permission and an enabled provider. */
    fun isEnabled(): Boolean = isLocationEnabled()

    fun isGpsOrNetworkEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
