/*
 * Carries the locations from a location search reply; the list stays null when the reply has no
 * "locations" key.
 */
package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.mapService.Locations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchLocationResponse(

    @SerialName("locations")
    var locations: List<Locations>? = null
)
