package app.map

import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

/**
 * Drives a MapView's lifecycle for the screen that shows it; the map arrives through
 * getMapAsync2 once the view has it.
 */
class MapViewHolder(context: Context) {

    val mapView = MapView(context)

    fun getMapAsync2(callback: (api: GoogleMap) -> Unit) {
        // Must be called on the main thread.
        mapView.getMapAsync { callback(it) }
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    fun onDestroy() {
        mapView.onDestroy()
    }

    fun onLowMemory() {
        mapView.onLowMemory()
    }

    fun onPause() {
        mapView.onPause()
    }

    fun onResume() {
        mapView.onResume()
    }

}
