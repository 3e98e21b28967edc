// R8 short name of androidx.compose.animation.core.Animatable (Float), used by the compiled Compose bodies; its members pass through to the library's.
package v

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

typealias d_2 = Animatable<Float, AnimationVector1D>

/** The animated value. */
fun Animatable<Float, AnimationVector1D>.c(): Float = value

/**
 * animateTo(target, spec) as the release build called it: the [defaults] mask (12) leaves the initial
 * velocity and the per-frame block at the library's defaults.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun Animatable<Float, AnimationVector1D>.b(target: Float, spec: AnimationSpec<Float>, defaults: Int) {
    animateTo(target, spec)
}
