package app.ui

import android.animation.Animator
import j3.a_2

class AnimatorCallbacks(
    var onStart: a_2<Animator>? = null,
    var onEnd: a_2<Animator>? = null,
    val onCancel: a_2<Animator>? = null,
    val onRepeat: a_2<Animator>? = null,
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.accept(animation)
    }

    /**
     * onEnd is cleared after its first call; set it again to react to later ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        onEnd?.accept(animation)
        onEnd = null
    }

    /**
     * Cancel does not clear onEnd, so an end call after a cancel still runs it.
     */
    override fun onAnimationCancel(animation: Animator) {
        onCancel?.accept(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onStart?.accept(animation)
    }
}
