package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of marking an item as a favourite or not.
 */
@Serializable
data class SetFavoriteRequest(
    @SerialName("is_favorite")
    var isFavorite: Boolean
)
