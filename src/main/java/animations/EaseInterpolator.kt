package animations

import android.view.animation.Interpolator

/** Cubic ease-in-out: starts and ends slowly, fastest in the middle. */
class EaseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        if (input < 0.5f) 4f * input * input * input else 1f - (-2f * input + 2f).let { it * it * it } / 2f
}
