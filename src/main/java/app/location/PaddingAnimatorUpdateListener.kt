/*
 * On every animation frame, writes the animator's current integer value into the bottom padding of
 * the map view and the crashed view and into the bottom margin of the events view, so all three
 * move together.
 */
package app.location

import android.animation.ValueAnimator
import android.view.ViewGroup.MarginLayoutParams

class PaddingAnimatorUpdateListener(
    private val owner: LocationPickerView,
    private val animator: ValueAnimator,
    private val shadowParams: MarginLayoutParams
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        val obj = owner
        val valueAnimator = animator
        val params = shadowParams

        obj.mapView.setPadding(
            0,
            0,
            0,
            valueAnimator.animatedValue as Int
        )

        params.setMargins(
            0,
            0,
            0,
            valueAnimator.animatedValue as Int
        )

        // Assigning layoutParams again makes the new margin take effect, because changing the
        // params object alone does not request a layout.
        obj.binding.events.layoutParams = params

        obj.binding.crashed.setPadding(
            0,
            0,
            0,
            valueAnimator.animatedValue as Int
        )
    }
}
