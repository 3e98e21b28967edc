package app.browse.animation

import app.location.Coordinates
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.model.LatLng

// Where a bag stands on the browse map: its pickup location ((0, 0) when the server sent none).

val Item.itemPosition: Coordinates
    get() = Coordinates(pickupLocation.latLngInfo?.latitude ?: 0.0, pickupLocation.latLngInfo?.longitude ?: 0.0)

fun Item.getPosition(): LatLng = LatLng(itemPosition.latitude, itemPosition.longitude)
