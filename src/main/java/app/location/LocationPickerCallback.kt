/*
 * Routes asynchronous results into a LocationPickerFragment, branching on the kind fixed at
 * construction. Search responses fill the location list and switch between list and hint;
 * coordinate lists are stored on the fragment and turned into map markers once the map is ready;
 * any other value is cast to a Throwable and handed on with the fragment's context.
 */
package app.location

import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import kotlin.Unit
import kotlin.jvm.functions.Function1
import pn.g0_2

// kind 0 handles search results, 1 map markers, anything else errors
class LocationPickerCallback(
    val fragment: LocationPickerFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * For kinds 0 and 1 a null value does nothing, since each cast is nullable and followed by a
     * safe let.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (value as SearchLocationResponse?)?.let {
                    // The list is set before the empty check, so an empty result still clears the
                    // view; null locations would throw here.
                    fragment.locationView.setData(it.locations!!)
                    if (it.locations?.isEmpty() == true) {
                        // no search result case
                        if (!fragment.hasNoResults) {
                            fragment.locationView.setHintVisible(true)
                            fragment.locationView.setListVisible(false)
                            fragment.hasNoResults = true

                            // With an empty query no search was typed, so the generic hint shows
                            // instead of the not-found message.
                            if (fragment.query.isNotEmpty()) {
                                fragment.locationView.setHintForList(R.string.location_picker_no_search_result_found_for_list)
                            } else {
                                fragment.locationView.setHintForList(R.string.location_picker_hint_for_list)
                            }
                        }
                    } else {
                        fragment.locationView.setHintVisible(false)
                        fragment.locationView.setListVisible(true)
                        // Clearing the flag lets the next empty response show the hint again.
                        fragment.hasNoResults = false
                    }
                }

            }
            1 -> {
                (value as List<LatLngInfo>?)?.let { locations ->
                    fragment.fetchedLocations = locations
                    // When the map isn't ready, the locations are only stored.
                    if (fragment.locationView.isMapReady) {
                        val markers = fragment.viewModel().markerRelocation(fragment.fetchedLocations, fragment.locationView.bounds)
                        fragment.locationView.setMarkerOnMap(markers)
                    }
                }

            }
            else -> {
                val error = value as Throwable?
                if (fragment.context != null) {
                    // requireContext is reached only after the context null check, so a detached
                    // fragment skips this call.
                    g0_2.B0(fragment.requireContext(), error!!)
                }

            }
        }
    }
}
