/*
 * Adapts Animation.AnimationListener to optional lambdas, each run only when set.
 */
package app.ui

import android.view.animation.Animation

class AnimationCallbacks(
    val onStart: ((Animation) -> Unit)? = null,
    var onEnd: ((Animation) -> Unit)? = null,
    val onRepeat: ((Animation) -> Unit)? = null,
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
        onRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        onEnd?.invoke(animation)
        // Cleared after the first end, so a reused listener never runs this end lambda twice.
        onEnd = null
    }

    override fun onAnimationStart(animation: Animation) {
        onStart?.invoke(animation)
    }

}
