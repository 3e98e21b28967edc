package app.consent.state

import android.app.Activity
import android.content.Context
import app.location.LocationPicker
import app.location.currentLocation
import app.ui.SingletonHolder
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import filters.DiscoverFilter
import locationrequest.defaultLocationRequest

class LocationSettingsHelper(private val context: Context) {


    /** The helper for views that are not injected (the error view's location-settings button). */
    companion object : SingletonHolder<LocationSettingsHelper, Context>(::LocationSettingsHelper)

    /**
     * Created on first access and then reused for every later call, so all callers share one
     * LocationPicker.
     */
    private val locationClient by lazy {
        LocationPicker(context)
    }

    fun requestLocationSettings(activity: Activity){

        // makes sure the client is created before the settings check
        locationClient

        val locationPickerRequest = defaultLocationRequest()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationPickerRequest)
        LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build())
            .addOnFailureListener(activity) { exception ->
                if (exception is ResolvableApiException) {
                    // Request code 0; the resolution result arrives in this activity's
                    // onActivityResult. Non-resolvable failures are ignored.
                    exception.startResolutionForResult(activity, 0)
                }
            }

    }


    /**
     * Suspends until the picker yields a location; the result is untyped and may be null.
     */
    suspend fun withCurrentClient(): Any? {
        return getClient().currentLocation()
    }


    fun getClient():LocationPicker{
        return locationClient
    }

    /** The device's position provider, as the location picker's map set-up asks for it. */
    fun provider(): LocationPicker = locationClient

    /**
     * Where the lists are centred: the device's position while "Your location" is chosen, else
     * the selected place. Throws LocationException when there is neither.
     */
    suspend fun getLatLngInfo(): LatLngInfo = getClient().currentLocation()

    /** The last position saved in the settings (not valid while none is saved). */
    fun location(): LatLngInfo = LatLngInfo(AppSettings.getLatitude(), AppSettings.getLongitude())

    /** The same place for the discover buckets the [host] screen shows. */
    suspend fun getLocationInfo(host: DiscoverFilter?): LatLngInfo = getLatLngInfo()


}
