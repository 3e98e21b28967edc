package app.map.cluster

import android.animation.ValueAnimator

import app.browse.animation.BrowseMapAction

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.clustering.ClusterItem
import logging.Logger3

/**
 * Drives one marker's icon through a prebuilt icon sequence, one icon per animated value.
 */
class MarkerAnimationListener
    (
    @JvmField val renderer: ItemClusterRenderer,
    @JvmField val item: ClusterItem?,
    @JvmField val icons: ArrayList<BitmapDescriptor>,
    onAnimationUpdate: BrowseMapAction
) : ValueAnimator.AnimatorUpdateListener {

    @JvmField
    val onAnimationUpdate: Function0<*> = onAnimationUpdate

    override fun onAnimationUpdate(animator: ValueAnimator) {
        try {
            // The marker is looked up on every frame, so a marker removed mid-animation is just
            // skipped.
            val marker = renderer.getMarker(item)
            if (marker != null) {
                // The animated value is used as a list index, so it has to stay within 0 until
                // icons.size.
                val icon: BitmapDescriptor? = icons[animator.animatedValue as Int]
                // The marker shows the icon of the current frame
                marker.setIcon(icon)
                // Set with the icon on every frame, after it: the animated marker is drawn on top.
                marker.zIndex = 2.0f
                // The callback runs only when a marker was found.
                onAnimationUpdate.invoke()
            }
        } catch (e: Exception) {
            Logger3.log("getMarker Exception: " + e.stackTrace + " ")
        }
    }
}
