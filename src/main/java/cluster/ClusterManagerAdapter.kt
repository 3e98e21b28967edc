package cluster

import android.content.Context
import app.map.MapController
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer

/** A group of bags the browse map shows as one marker. */
typealias ItemCluster = Cluster<ClusterItem>

/**
 * The browse map's clustering: the bags as cluster items on the map of [mapAdapter], with the
 * cluster and marker taps handed on as the bag or the cluster.
 */
class ClusterManagerAdapter(val context: Context, val mapAdapter: MapController) {

    val clusterAdapter: ClusterManager<ClusterItem> = ClusterManager(context, mapAdapter.mapStoreInfo)

    /** The fragment reaches the re-clustering through this name too. */
    val clusterManager: ClusterManagerAdapter get() = this

    fun setRenderer(renderer: ClusterRenderer<ClusterItem>) = clusterAdapter.setRenderer(renderer)

    /** Marker taps go to the cluster manager, which hands them to the click listeners below. */
    fun setItemClusterView() {
        mapAdapter.mapStoreInfo.setOnMarkerClickListener(clusterAdapter)
    }

    /** The map shows exactly [items]. */
    fun reset(items: List<Item>) {
        clusterAdapter.clearItems()
        addItems(items)
        clusterAdapter.cluster()
    }

    fun addItems(items: List<Item>) {
        clusterAdapter.addItems(items.map { ClusterItemImpl(it) })
    }

    fun cluster() = clusterAdapter.cluster()

    /** The camera came to rest: clusters are worked out again for the new zoom. */
    fun refresh() = clusterAdapter.onCameraIdle()

    /** Zooms the camera onto the bags of [cluster]. */
    fun centerOnCluster(cluster: ItemCluster) {
        val bounds = LatLngBounds.Builder()
        cluster.items.forEach { bounds.include(it.position) }
        mapAdapter.mapStoreInfo.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
    }

    /** [listener] gets the tapped cluster and answers whether the tap was handled. */
    fun setOnClusterClickListener(listener: (Any?) -> Any?) {
        clusterAdapter.setOnClusterClickListener { cluster -> listener(cluster) as Boolean }
    }

    /** [listener] gets the tapped bag and answers whether the tap was handled. */
    fun setOnClusterItemClickListener(listener: (Any?) -> Any?) {
        clusterAdapter.setOnClusterItemClickListener { item -> listener((item as ClusterItemImpl).payload) as Boolean }
    }
}
