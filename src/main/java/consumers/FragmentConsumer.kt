package consumers

import androidx.core.util.Consumer
import app.location.Coordinates
import app.location.LocationPickerFragment
import app.location.LocationPickerView
import camera.CameraTarget

/**
 * Camera moves of a screen's map, merged by [kind]. 1: the location picker's map goes to the
 * target's place (at the picker's default zoom) or shows its box inside its padding.
 */
class FragmentConsumer(private val kind: Int, private val fragment: Any) : Consumer<CameraTarget> {
    override fun accept(value: CameraTarget) {
        when (kind) {
            1 -> {
                val map = (fragment as LocationPickerFragment).locationView.mapAdapter ?: return
                val latLng = value.latLng
                val bounds = value.bounds
                if (latLng != null) {
                    map.animateCamera(Coordinates(latLng.latitude, latLng.longitude), LocationPickerView.DEFAULT_ZOOM, {}, {})
                } else if (bounds != null) {
                    map.animateToBounds(bounds, value.paddingX, value.paddingY)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
