/*
 * Sends camera idle and camera move events to one handler, which either runs a stored function or
 * copies the camera zoom into a MapController's cachedZoom, depending on type.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

class MapTask(
    private val type: Int,
    private val target: Any
) : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {

    override fun onCameraIdle() = onMapEvent()

    override fun onCameraMove() = onMapEvent()

    fun onMapEvent() {
        when (type) {
            // Type 0 needs target to be a no-argument function, and any other type needs a
            // MapController, or the cast throws.
            0 -> (target as (() -> Unit)).invoke()
            else -> (target as MapController).cachedZoom = (target as MapController).googleMap.cameraPosition.zoom
        }
    }
}
