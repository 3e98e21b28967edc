package listeners

import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope
import app.location.Coordinates
import camera.CameraTarget
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes a freshly fetched device position, merged by [kind]. 3: the location picker, following the
 * device ("Your location"), moves its map there; the fetch runs off the main thread, so the move is
 * handed to the main thread in the view model's scope.
 */
class LocationResultListener(
    private val model: LocationPickerViewModel,
    private val kind: Int,
    private val consumer: Consumer<CameraTarget>,
) : (Coordinates) -> Unit {
    override fun invoke(position: Coordinates) {
        when (kind) {
            3 -> model.viewModelScope.launch(Dispatchers.Main) {
                consumer.accept(CameraTarget(LatLngInfo(position.latitude, position.longitude)))
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
