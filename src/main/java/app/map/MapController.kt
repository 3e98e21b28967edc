package app.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.location.Location
import android.os.Looper
import app.geo.LatLngBounds2
import com.app.tgtg.R
import com.google.android.gms.common.util.IOUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle as MapCircle
import com.google.android.gms.maps.model.CircleOptions as CircleSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.LatLngBounds.Builder as BoundsBuilder
import com.google.android.gms.maps.model.MapStyleOptions as MapStyle
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.TileOverlay as MapOverlay
import app.location.Coordinates
import mapapi.StoreInfo
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.ln

/**
 * Wraps the map API behind StoreInfo, tracking added circles by the id the map assigns them.
 */
class MapController(val googleMap: GoogleMap) : StoreInfo {

    private var controller: MapOverlay? = null
    private val circles = LinkedHashMap<String, MapCircle>()
    /**
     * Read on construction and refreshed on each camera event, so getZoom can answer off the main
     * thread.
     */
    var cachedZoom: Float = googleMap.cameraPosition.zoom

    init {
        // Type 1 makes the task copy the camera zoom into cachedZoom on every camera move.
        googleMap.setOnCameraMoveListener(MapTask(1, this))
    }


    /**
     * Returns the id read back from the new circle; that same id keys the circles map.
     */
    override fun addCircle(center: Coordinates, radius: Double, color: Int): String {

        val options = CircleSettings()
        options.center(LatLng(
            center.latitude,
            center.longitude
        ))
        options.radius(radius)
        options.fillColor(color)

        val circle = googleMap.addCircle(options)
        // The id the map gives the circle keys the circles map.
        circles[circle.id] = circle
        return circle.id
    }

    override fun animateCamera(latLng: Coordinates, zoom: Float?, onFinishCallback: () -> Unit, onCancelCallback: () -> Unit) {

        // With a zoom the update sets target and zoom together; without one only the target moves
        // and zoom is kept.
        if (zoom != null) {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(latLng.latitude, latLng.longitude), zoom),
                CameraAnimationCallback(onFinishCallback, onCancelCallback, 0)
            )
        } else {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLng(LatLng(latLng.latitude, latLng.longitude)),
                CameraAnimationCallback(onFinishCallback, onCancelCallback, 1)
            )
        }
    }

    override fun animateToBounds(bounds: LatLngBounds2, width: Int?, height: Int?) {
        googleMap.animateCamera(
            if (width == null || height == null) CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(),
            0) else CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), width, height, 0)
        )
    }

    override fun screenToLatLng(point: Point): Coordinates {
        val latLng = googleMap.projection.fromScreenLocation(point)
        return Coordinates(latLng.latitude, latLng.longitude)
    }

    override fun getTargetLocation(): Location {

        // The provider name is left empty; only latitude and longitude are filled.
        val location = Location("")

        location.longitude = googleMap.cameraPosition.target.longitude

        location.latitude = googleMap.cameraPosition.target.latitude

        return location
    }

    override fun getCameraTarget(): Coordinates {
        val target: LatLng = googleMap.cameraPosition.target
        return Coordinates(target.latitude, target.longitude)
    }

    override fun getZoom(): Float {
        // The camera is read only on the main thread; other threads get the value cached by the
        // camera listener.
        if (Looper.myLooper() == Looper.getMainLooper()) cachedZoom = googleMap.cameraPosition.zoom
        return cachedZoom
    }

    /**
     * Unknown ids return the current camera zoom unchanged.
     */
    override fun getCircleZoom(circleId: String): Float {
        var currentZoomLevel = googleMap.cameraPosition.zoom
        val circle = circles[circleId]
        if (circle != null) {
            val mapRadius = circle.radius

            // Scale is the diameter in units of 500, so zoom 16 matches a 500-unit diameter; each
            // doubling drops one level.
            val scale = mapRadius * 2 / 500
            // Zoom level that fits the circle's diameter
            val zoomLevel = (16 - ln(scale) / ln(2.0))
            currentZoomLevel = zoomLevel.toFloat()
        }

        return currentZoomLevel
    }

    override fun removeCircle(circleId: String) {
        // Unknown ids are ignored on the map side, and removal from the map is still harmless.
        val circle = circles[circleId]
        if (circle != null) {
            circle.remove()
        }
        // Runs even when no circle was found, so repeated removal is a no-op.
        circles.remove(circleId)
    }

    override fun setIndoorDisabled() {
        // The map's gestures are all turned off (the call the release build made).
        googleMap.uiSettings.setAllGesturesEnabled(false)
    }

    override fun setMapStyle(context: Context) {
        // Reads the whole raw style resource as UTF-8 before sending it to the map.
        val stream: InputStream = context.resources.openRawResource(R.raw.map_style)
        val style = try {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            try {
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    val read = stream.read(buffer, 0, 1024)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
            } finally {
                // Both streams are closed even when reading fails.
                IOUtils.closeQuietly(stream)
                IOUtils.closeQuietly(output)
            }
            MapStyle(String(output.toByteArray(), Charsets.UTF_8))
        } catch (e: IOException) {
            // Read failures are reported as a missing resource rather than an IOException.
            throw Resources.NotFoundException("Failed to read resource 2131951619: $e")
        }
        // The style result is not reported to callers.
        googleMap.setMapStyle(style)
    }

    /** Readies the map for a screen: the app's map style, without the map app shortcuts. */
    fun initialize(context: Context) {
        setMapStyle(context)
        googleMap.uiSettings.isMapToolbarEnabled = false
    }

    /** The map is set up and shown: its camera, like the browse map's, is not tilted or turned by gestures. */
    fun onReady() = configureCamera()

    override fun setBuildingsDisabled() {
        // The map toolbar is turned off (the call the release build made).
        googleMap.uiSettings.setMapToolbarEnabled(false)
    }

    override fun setOnCameraIdleListener(
        onCameraIdle: () -> Unit
    ) {
        // Each call registers a new listener; the earlier one is replaced on the map.
        googleMap.setOnCameraIdleListener(MapTask(0, onCameraIdle))
    }

    /** The map itself, as the browse map's cluster manager reads it. */
    val mapStoreInfo: GoogleMap get() = googleMap

    /** The browse map's camera: it is not tilted or turned by gestures. */
    fun configureCamera() {
        googleMap.uiSettings.isTiltGesturesEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
    }

    /** Runs [listener] each time the camera comes to rest. */
    fun setMapListener(listener: () -> Any?) = setOnCameraIdleListener { listener() }

    /** Runs [listener] when the user starts moving the map (not when the app moves it). */
    fun setCameraMoveStartedListener(listener: () -> Any?) {
        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) listener()
        }
    }

    /** Moves the camera at once to [target], at [zoom] when one is given. */
    fun moveCamera(target: Coordinates, zoom: Float?) {
        val latLng = LatLng(target.latitude, target.longitude)
        googleMap.moveCamera(if (zoom != null) CameraUpdateFactory.newLatLngZoom(latLng, zoom) else CameraUpdateFactory.newLatLng(latLng))
    }

    private var radiusHole: Polygon? = null

    /**
     * Darkens the map with [color] outside the search radius around [center]: [outerBounds]
     * covers the world and [innerPolygon] is the hole; an earlier overlay is removed first.
     */
    fun drawRadiusHole(center: LatLngInfo, outerBounds: List<Coordinates>, innerPolygon: List<Coordinates>, color: Int) {
        radiusHole?.remove()
        val options = PolygonOptions()
            .addAll(outerBounds.map { LatLng(it.latitude, it.longitude) })
            .addHole(innerPolygon.map { LatLng(it.latitude, it.longitude) })
            .fillColor(color)
            .strokeWidth(0f)
        radiusHole = googleMap.addPolygon(options)
    }


    companion object {

        private fun LatLngBounds2.toLatLngBounds(): LatLngBounds {
            val builder = BoundsBuilder()
            builder.include(LatLng(southWest.latitude, southWest.longitude))
            builder.include(LatLng(northEast.latitude, northEast.longitude))
            return builder.build()
        }
    }

}
