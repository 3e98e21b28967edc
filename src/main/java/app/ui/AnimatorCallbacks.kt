/*
 * Adapts Animator.AnimatorListener to optional Consumers for start, end, cancel and repeat; an
 * event whose Consumer is null does nothing.
 */
package app.ui

import android.animation.Animator
import androidx.core.util.Consumer

class AnimatorCallbacks(
    var onStart: Consumer<Animator>? = null,
    var onEnd: Consumer<in Animator>? = null,
    val onCancel: Consumer<Animator>? = null,
    val onRepeat: Consumer<Animator>? = null,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.accept(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.accept(animation)
        // Dropped after one end, so onEnd fires at most once unless it is assigned again.
        onEnd = null
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.accept(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.accept(animation)
    }
}
