/*
 * Searches locations for the request, posting the result to mutableLocation and any failure to
 * mutableSelection.
 */
package app.location

import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.mapService.request.LocationRequest

suspend fun LocationPickerViewModel.searchLocations(request: LocationRequest) =
    locationRepository.fetchLocations(request)
        .onSuccess { mutableLocation.postValue(it) }
        .onFailure { mutableSelection.postValue(it) }
