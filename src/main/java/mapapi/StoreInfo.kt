package mapapi

import android.content.Context
import android.graphics.Point
import android.location.Location
import app.geo.LatLngBounds2
import app.location.Coordinates

/** What the screens ask of a shown map (app.map.MapController keeps a GoogleMap behind it). */
interface StoreInfo {
    /** Draws a circle; returns its id for getCircleZoom and removeCircle. */
    fun addCircle(center: Coordinates, radius: Double, color: Int): String

    fun animateCamera(latLng: Coordinates, zoom: Float?, onFinishCallback: () -> Unit, onCancelCallback: () -> Unit)

    fun animateToBounds(bounds: LatLngBounds2, width: Int?, height: Int?)

    fun screenToLatLng(point: Point): Coordinates

    fun getTargetLocation(): Location

    fun getCameraTarget(): Coordinates

    fun getZoom(): Float

    /** The zoom at which the circle fills the map. */
    fun getCircleZoom(circleId: String): Float

    fun removeCircle(circleId: String)

    fun setIndoorDisabled()

    fun setMapStyle(context: Context)

    fun setBuildingsDisabled()

    fun setOnCameraIdleListener(onCameraIdle: () -> Unit)
}
