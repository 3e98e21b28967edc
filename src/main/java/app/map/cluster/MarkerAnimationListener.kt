package app.map.cluster

import android.animation.ValueAnimator
import android.os.RemoteException

import app.browse.animation.BrowseMapAction

import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Drives one marker's icon through a prebuilt icon sequence, one icon per animated value.
 */
class MarkerAnimationListener
    (
    @JvmField val renderer: ItemClusterRenderer,
    @JvmField val item: ml.b_2?,
    @JvmField val icons: ArrayList<jh.a_2>,
    onAnimationUpdate: BrowseMapAction
) : ValueAnimator.AnimatorUpdateListener {

    @JvmField
    val onAnimationUpdate: Function0<*> = onAnimationUpdate

    override fun onAnimationUpdate(animator: ValueAnimator) {
        try {
            // The marker is looked up on every frame, so a marker removed mid-animation is just
            // skipped.
            val marker = renderer.j.a[item] as jh.f_2?
            if (marker != null) {
                val delegate = marker.a
                // The animated value is used as a list index, so it has to stay within 0 until
                // icons.size.
                val icon: jh.a_2? = icons[animator.animatedValue as Int]
                // Hand the icon of the current frame to the marker's remote delegate
                try {
                    val remote = delegate as ch.l_2
                    val parcel = remote.d()
                    ch.e_2.d(parcel, icon?.a)
                    remote.K(parcel, 18)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    val remote = delegate as ch.l_2
                    val parcel = remote.d()
                    // Sent with the icon on every frame, after it.
                    parcel.writeFloat(2.0f)
                    remote.K(parcel, 27)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // The callback runs only when a marker was found.
                onAnimationUpdate.invoke()
            }
        } catch (e: Exception) {
            zo.d_2.a.a("getMarker Exception: " + e.stackTrace + " ")
        }
    }
}
