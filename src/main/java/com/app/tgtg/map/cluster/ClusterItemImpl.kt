package com.app.tgtg.map.cluster

import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/** What a map marker stands for: a bag, placed at its pickup location. */
typealias ClusterPayload = Item

/** One bag on the browse map, clustered with its neighbours. */
class ClusterItemImpl(val payload: ClusterPayload) : ClusterItem {
    override fun getPosition(): LatLng {
        val location = payload.pickupLocation.latLngInfo
        return LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    }

    override fun getTitle(): String? = payload.store.storeName

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
