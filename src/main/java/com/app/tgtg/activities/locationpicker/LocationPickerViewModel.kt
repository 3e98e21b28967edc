package com.app.tgtg.activities.locationpicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.consent.state.AppSettings
import app.consent.state.LocationSettingsHelper
import app.location.Coordinates
import app.repository.LocationRepository
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * The location picker's state: the places a search finds, the stores the map marks, and the
 * choice the user applies (the device's position or a marked place, with a radius).
 */
class LocationPickerViewModel(
    val locationRepository: LocationRepository,
    val userRepository: UserRepository,
    val locationManager: LocationSettingsHelper,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    /** The stores' positions, shared by every picker and fetched again after a day. */
    val locationPickerStoreManager = LocationStore

    /** The stores' positions to mark on the map. */
    val mutableResult = MutableLiveData<List<LatLngInfo>>()

    /** The places a search found. */
    val mutableLocation = MutableLiveData<SearchLocationResponse>()

    /** Why a search failed. */
    val mutableSelection = MutableLiveData<Throwable>()

    /** The room kept around the user's bounds when the camera shows them. */
    val paddingX = 0
    val paddingY = 0

    /** The stores that fall within what the map shows. */
    fun markerRelocation(locations: List<LatLngInfo>, bounds: LatLngBounds?): List<LatLngInfo> =
        if (bounds == null) locations else locations.filter { bounds.contains(LatLng(it.latitude, it.longitude)) }

    /**
     * The marked place becomes the one the lists are centred on, within [radiusKm]; its address
     * is looked up for the label.
     */
    fun saveSelectedLocation(location: LatLngInfo, radiusKm: Double) {
        AppSettings.setLocation(SELECTED_LOCATION)
        AppSettings.saveCurrentLocation(location.latitude, location.longitude)
        AppSettings.setRadius(radiusKm)
        locationManager.getClient().setLocation(Coordinates(location.latitude, location.longitude))
    }

    /** The lists follow the device's position, within [radiusKm]. */
    fun useCurrentLocation(radiusKm: Double) {
        AppSettings.setLocation(CURRENT_LOCATION)
        AppSettings.setRadius(radiusKm)
    }

    companion object {
        const val CURRENT_LOCATION = "Your location"
        const val SELECTED_LOCATION = "Selected location"

        /** Whether the user chose a place on the map rather than the device's position. */
        @JvmStatic
        fun hasMarkedLocation(): Boolean = AppSettings.locationLabel.equals(SELECTED_LOCATION, true)
    }
}

/** The stores' positions the picker marks, with when they were fetched (0: never). */
object LocationStore {
    var locations: List<LatLngInfo>? = null
    var timestampMs: Long = 0L
}
