package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.google.android.gms.tasks.Tasks
import fusedlocation.FusedLocationWrapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import latlng.Coordinates
import pn.g0_2
import app.consent.state.b0_2

class LocationPicker(val context: Context) {

    lateinit var locationCallback: LocationSubscription
    var requestTag: String? = null
    var lastLocation = GeoLocation()
    val fusedLocation = FusedLocationWrapper(context)
    var currentLatLng = Coordinates(0.0, 0.0)

    companion object

    // Uses the last known location unless forceUpdate is set; otherwise waits for a fresh location update
    suspend fun fetchCurrentLocation(forceUpdate: Boolean): Coordinates {
        var needLocationUpdate = false
        if (forceUpdate) {
            needLocationUpdate = true
        } else {
            // Tasks.await blocks the calling thread until the task finishes and throws if called
            // on the main thread, so this needs a background dispatcher.
            val lastLocation: Location? = Tasks.await(fusedLocation.client.lastLocation)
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
            suspendCancellableCoroutine<Unit> { cont ->
                fusedLocation.removeLocationUpdates()
                locationCallback = LocationSubscription(this, cont)
                // Updates are requested only when fine location permission is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    fusedLocation.requestLocationUpdates(locationCallback, Looper.getMainLooper())
                }
            }
        }
        // If nothing assigned currentLatLng, the previous value is returned; it starts at 0.0,
        // 0.0.
        return currentLatLng
    }

    fun hasCoordinates(): Boolean {
        // Both the permission and at least one enabled provider are required.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && isGpsOrNetworkEnabled()
    }

    fun setLocation(latLng: Coordinates) {
        // The store job runs again for changed coordinates, or when g0_2.R0 accepts requestTag;
        // otherwise requestTag goes to b0_2.e0.
        if (!lastLocation.equals(latLng) || g0_2.R0(requestTag)) {
            // GlobalScope is not tied to any lifecycle, so this job keeps running after the picker
            // is gone.
            GlobalScope.launch { lastLocation.fetchStoreJob(latLng, this@LocationPicker) }
        } else {
            b0_2.e0(requestTag)
        }
    }

    fun isGpsOrNetworkEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
