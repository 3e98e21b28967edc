package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * Hands the end of a camera animation to the caller: finished or cancelled. The kind tells the
 * zooming move (0) from the plain one (1); both end alike.
 */
class CameraAnimationCallback(
    private val onFinish: () -> Unit,
    private val onCancel: () -> Unit,
    val kind: Int
) : GoogleMap.CancelableCallback {
    override fun onFinish() = onFinish.invoke()

    override fun onCancel() = onCancel.invoke()
}
