package app.animation

import com.google.android.gms.internal.measurement.w4_2
import motion.FloatAnimator
import state.ToggleState

/**
 * Turns the chevron to 180 degrees while the state is set, otherwise back to 0 degrees.
 */
suspend fun rotateChevron(animatable: FloatAnimator, source: ToggleState) {
    // The target is only ever 180 or 0; the animator eases from its current angle, so reversing
    // mid-turn does not jump.
    val f = if (w4_2.O(source)) 180.0f else 0.0f
    animatable.animateTo(f)
}
