/*
 * Fetches location info; a non-null result is stored in the store manager and posted to
 * mutableResult.
 */
package app.location

import com.app.tgtg.activities.locationpicker.LocationPickerViewModel

suspend fun LocationPickerViewModel.loadLocations() =
    locationRepository
        .fetchLocationInfo()
        ?.let {
            locationPickerStoreManager.locations = it
            mutableResult.postValue(it)
        }
