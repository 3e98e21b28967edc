/*
 * Serializable request body holding a user id and an optional origin, with the id encoded under
 * the "user_id" key.
 */
package com.app.tgtg.model.remote.store.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreRequest(
    @SerialName("user_id")
    var userId: String? = null,
    var origin: LatLngInfo? = null
) {
    /**
     * Converts a maps LatLng into LatLngInfo, and a null origin stays null.
     */
    constructor(userId: String, origin: LatLng?) : this(userId, origin?.let { LatLngInfo(it.latitude, it.longitude) })
}
