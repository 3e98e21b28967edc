/*
 * Renders location-pick markers: every single item gets the same pick icon, clusters use one fixed
 * colour, and grouping depends on the zoom level supplied by the provider.
 */
package app.map.cluster

import android.content.Context

import com.app.tgtg.R
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import app.location.LocationPickerAction

class LocationPickRenderer(
    @JvmField val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClusterItem>,
    zoomLevelProvider: LocationPickerAction) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager), MapMarkerRenderer {

    @JvmField
    val zoomLevelProvider: Function0<*> = zoomLevelProvider

    /**
     * Null if the drawable cannot be loaded; in that case null is passed to each marker's icon
     * option.
     */
    @JvmField
    val pickIcon: BitmapDescriptor? = ResourcesCompat.getDrawable(context.resources, R.drawable.loc_pick_icon, null)?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap()) }

    override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.primary_30)
    }

    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        markerOptions.icon(pickIcon)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>): Boolean {
        // Example: at exactly zoom 17 a cluster needs more than 100 items to group here, while
        // ItemClusterRenderer still uses a limit of 6 at that level.
        return cluster.size > if ((zoomLevelProvider.invoke() as Number).toFloat() >= 17f) 100 else 6
    }
}
