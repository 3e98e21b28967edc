package app.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.location.Location
import android.os.Looper
import android.os.RemoteException
import app.geo.LatLngBounds2
import camera.CameraChange
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import mapapi.Coordinates
import mapapi.StoreInfo
import mapbinder.CircleDelegate
import mapbinder.CircleDelegateProxy
import mapbinder.ParcelCodec
import mapdelegates.MapDelegate
import mapdelegates.ProjectionDelegate
import mapdelegates.UiSettingsDelegate
import mapmodel.BoundsBuilder
import mapmodel.CircleSettings
import mapmodel.MapCircle
import mapmodel.MapOverlay
import mapmodel.MapStyle
import maps.Api
import mapsupport.CameraListenerBinder
import objectwrap.WrappedObjectStub
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.ln

/**
 * Wraps the map API behind StoreInfo, tracking added circles by the id the map assigns them.
 */
class MapController(val map: Api) : StoreInfo {

    private var controller: MapOverlay? = null
    private val circles = LinkedHashMap<String, MapCircle>()
    /**
     * Read on construction and refreshed on each camera event, so getZoom can answer off the main
     * thread.
     */
    var cachedZoom: Float = map.cameraPosition.zoom

    init {
        // Type 1 makes the task copy the camera zoom into cachedZoom on every camera event.
        map.setCameraListener(MapTask(1, this))
    }


    /**
     * Returns the id read back from the new circle; that same id keys the circles map.
     */
    override fun addCircle(center: Coordinates, radius: Double, color: Int): String {

        val options = CircleSettings()
        options.center = LatLng(
            center.latitude,
            center.longitude
        )
        options.radius = radius
        options.color = color

        // Binder call 35 adds the circle on the map delegate
        val circle = try {
            val delegate = map.delegate as MapDelegate
            val parcel = delegate.obtainData()
            ParcelCodec.writeParcelable(parcel, options)
            val reply = delegate.transact(parcel, 35)
            val binder = reply.readStrongBinder()
            // A null binder leaves the circle without a delegate, and the later cast to
            // CircleDelegateProxy then fails.
            val circleDelegate: CircleDelegate? = if (binder == null) {
                null
            } else {
                val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                // A same-process binder is used directly; otherwise calls go through a proxy.
                if (local is CircleDelegate) local else CircleDelegateProxy(binder)
            }
            reply.recycle()
            MapCircle(circleDelegate)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val circleDelegate = circle.delegate

        // Binder call 2 reads the circle id
        val id: String = try {
            val proxy = circleDelegate as CircleDelegateProxy
            val reply = proxy.transact(proxy.obtainData(), 2)
            // The id is required; a null string fails here before the circle is stored.
            val value = reply.readString()!!
            reply.recycle()
            value
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Stored before the second id read, so a failure there still leaves the circle tracked.
        circles[id] = circle

        val returnedId: String = try {
            val proxy = circleDelegate as CircleDelegateProxy
            val reply = proxy.transact(proxy.obtainData(), 2)
            val value = reply.readString()!!
            reply.recycle()
            value
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return returnedId
    }


    override fun animateCamera(latLng: Coordinates, zoom: Float?, onFinishCallback: () -> Unit, onCancelCallback: () -> Unit) {

        // With a zoom the update sets target and zoom together; without one only the target moves
        // and zoom is kept.
        if (zoom != null) {
            map.animateCamera(
                w4_2.a1(LatLng(latLng.latitude, latLng.longitude), zoom),
                CameraAnimationCallback(onFinishCallback, onCancelCallback, 0)
            )
        } else {
            val target = LatLng(latLng.latitude, latLng.longitude)
            // Binder call 8 on the camera update factory builds an update to the target
            val update = try {
                val factory = w4_2.a
                // Fails with this message when the camera update factory has not been set up.
                w4_2.i0(factory, "CameraUpdateFactory is not initialized")
                val parcel = factory.obtainData()
                ParcelCodec.writeParcelable(parcel, target)
                val reply = factory.transact(parcel, 8)
                val wrapped = WrappedObjectStub.fromBinder(reply.readStrongBinder())
                reply.recycle()
                CameraChange(wrapped)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            map.animateCamera(
                update,
                CameraAnimationCallback(onFinishCallback, onCancelCallback, 1)
            )
        }
    }

    override fun animateToBounds(bounds: LatLngBounds2, width: Int?, height: Int?) {
        map.updateCamera(
            if (width == null || height == null) w4_2.Y0(bounds.toLatLngBounds(),
            0) else w4_2.Z0(bounds.toLatLngBounds(), width, height, 0)
        )
    }

    override fun screenToLatLng(point: Point): Coordinates {
        val projection = map.projection
        // Binder call 1 on the projection delegate converts a screen point
        val latLng = try {
            val delegate = projection.delegate as ProjectionDelegate
            val wrapped = WrappedObjectStub(point)
            val parcel = delegate.obtainData()
            ParcelCodec.writeInterface(parcel, wrapped)
            val reply = delegate.transact(parcel, 1)
            val value = ParcelCodec.readParcelable(reply, LatLng.CREATOR) as LatLng
            reply.recycle()
            value
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Coordinates(latLng.latitude, latLng.longitude)
    }

    override fun getTargetLocation(): Location {

        // The provider name is left empty; only latitude and longitude are filled.
        val location = Location("")

        location.longitude = map.cameraPosition.target.longitude

        location.latitude = map.cameraPosition.target.latitude

        return location
    }

    override fun getCameraTarget(): Coordinates {
        val target: LatLng = map.cameraPosition.target
        return Coordinates(target.latitude, target.longitude)
    }

    override fun getZoom(): Float {
        // The camera is read only on the main thread; other threads get the value cached by the
        // camera listener.
        if (Looper.myLooper() == Looper.getMainLooper()) cachedZoom = map.cameraPosition.zoom
        return cachedZoom
    }

    /**
     * Unknown ids return the current camera zoom unchanged.
     */
    override fun getCircleZoom(circleId: String): Float {
        var currentZoomLevel = map.cameraPosition.zoom
        val circle = circles[circleId]
        if (circle != null) {
            // Binder call 6 reads the circle radius
            val mapRadius = try {
                val proxy = circle.delegate as CircleDelegateProxy
                val reply = proxy.transact(proxy.obtainData(), 6)
                val value = reply.readDouble()
                reply.recycle()
                value
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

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
            // Binder call 1 removes the circle from the map
            try {
                val proxy = circle.delegate as CircleDelegateProxy
                proxy.transactAndRecycle(proxy.obtainData(), 1)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // Runs even when no circle was found, so repeated removal is a no-op.
        circles.remove(circleId)
    }

    override fun setIndoorDisabled() {
        val uiSettings = map.uiSettings
        // Binder call 8 on the UI settings delegate, written value is false
        try {
            val delegate = uiSettings.delegate as UiSettingsDelegate
            val parcel = delegate.obtainData()
            parcel.writeInt(0)
            delegate.transactAndRecycle(parcel, 8)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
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
                q3_2.i(stream)
                q3_2.i(output)
            }
            MapStyle(String(output.toByteArray(), Charsets.UTF_8))
        } catch (e: IOException) {
            // Read failures are reported as a missing resource rather than an IOException.
            throw Resources.NotFoundException("Failed to read resource 2131951619: $e")
        }
        // Binder call 91 applies the style on the map delegate
        try {
            val delegate = map.delegate as MapDelegate
            val parcel = delegate.obtainData()
            ParcelCodec.writeParcelable(parcel, style)
            val reply = delegate.transact(parcel, 91)
            // The reply value is read and discarded; the style result is not reported to callers.
            reply.readInt()
            reply.recycle()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setBuildingsDisabled() {
        val uiSettings = map.uiSettings
        // Binder call 18 on the UI settings delegate, written value is false
        try {
            val delegate = uiSettings.delegate as UiSettingsDelegate
            val parcel = delegate.obtainData()
            parcel.writeInt(0)
            delegate.transactAndRecycle(parcel, 18)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setOnCameraIdleListener(
        onCameraIdle: () -> Unit
    ) {
        // Each call registers a new listener; the earlier one is replaced on the map delegate.
        val listener = OnCameraIdleListener(onCameraIdle)
        // Binder call 97 registers the listener on the map delegate
        try {
            val delegate = map.delegate as MapDelegate
            val binder = CameraListenerBinder(listener)
            val parcel = delegate.obtainData()
            ParcelCodec.writeInterface(parcel, binder)
            delegate.transactAndRecycle(parcel, 97)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }


    companion object {

        private fun LatLngBounds2.toLatLngBounds(): LatLngBounds {
            val builder = BoundsBuilder()
            builder.include(w4_2.p1(southWest))
            builder.include(w4_2.p1(northEast))
            return builder.build()
        }
    }

}
