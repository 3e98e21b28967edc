package app.map.cluster

import android.content.Context

import com.app.tgtg.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import app.location.LocationPickerAction

/**
 * Renders every item with the location pick icon.
 */
class LocationPickRenderer(
    @JvmField val context: Context,
    map: lg.d_2,
    clusterManager: ml.d_2<ml.b_2>,
    zoomLevelProvider: LocationPickerAction) : ol.i_2<ml.b_2>(context, map, clusterManager), MapMarkerRenderer {

    @JvmField
    val zoomLevelProvider: Function0<*> = zoomLevelProvider

    /**
     * Stays null if the drawable cannot be loaded.
     */
    @JvmField
    val pickIcon: jh.a_2? = a3.h_2.a(context.resources, R.drawable.loc_pick_icon, null)?.let { BitmapDescriptorFactory.fromBitmap(it) }

    override fun b(clusterSize: Int): Int {
        return y2.i_2.b(context, R.color.primary_30)
    }

    override fun e(item: ml.b_2, markerOptions: jh.g_2) {
        markerOptions.e = pickIcon
    }

    override fun g(cluster: ml.a_2<ml.b_2>): Boolean {
        // Unlike ItemClusterRenderer, zoom 17 itself already uses the 100 item threshold.
        return cluster.size > if ((zoomLevelProvider.invoke() as Number).toFloat() >= 17f) 100 else 6
    }
}
