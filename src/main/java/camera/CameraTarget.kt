package camera

import com.app.tgtg.model.remote.item.LatLngInfo

/**
 * Where the location picker's map camera goes: to [latLng], or to show [bounds] inside the given
 * padding. The five-argument constructor is the release build's default-argument form: bit n of
 * [defaults] leaves parameter n at null.
 */
class CameraTarget(
    val latLng: LatLngInfo? = null,
    val bounds: Bounds? = null,
    val paddingX: Int? = null,
    val paddingY: Int? = null,
) {
    constructor(latLng: LatLngInfo?, bounds: Bounds?, paddingX: Int?, paddingY: Int?, defaults: Int) : this(
        if (defaults and 1 == 0) latLng else null,
        if (defaults and 2 == 0) bounds else null,
        if (defaults and 4 == 0) paddingX else null,
        if (defaults and 8 == 0) paddingY else null,
    )
}
