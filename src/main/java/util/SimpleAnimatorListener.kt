package util

import android.animation.Animator

/**
 * An animator listener that runs [onEnd] when the animation ends; the other callbacks do nothing.
 * The caller may replace [onEnd] between animations that share this listener.
 */
class SimpleAnimatorListener : Animator.AnimatorListener {
    var onEnd: (() -> Unit)? = null

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
