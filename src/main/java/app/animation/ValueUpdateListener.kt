package app.animation

import android.animation.ValueAnimator
import app.discover.DiscoverFragment

/**
 * Animator update listeners by kind: 5 makes the animated value the discover list's scroll offset
 * (the panic banner's hiding moves it up by the banner's height).
 */
class ValueUpdateListener(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            5 -> (target as DiscoverFragment).scrollOffset = animation.animatedValue as Int
        }
    }
}
