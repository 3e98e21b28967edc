package com.app.tgtg.model.remote.widgets.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's favourites for the home-screen widgets, with the server time they were taken at.
 */
@Serializable
data class FavouriteWidgetResponse(
    @SerialName("current_time")
    var currentTime: String? = null,
    var items: List<FavouriteWidgetItem>? = null,
    @SerialName("no_of_favourites")
    var noOfFavourites: Int = 0
)
