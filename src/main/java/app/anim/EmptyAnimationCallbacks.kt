package app.anim

import android.view.animation.Animation

/** An animation callback that does nothing, where a listener wants one for each event. */
class EmptyAnimationCallbacks : (Animation) -> Unit {
    override fun invoke(animation: Animation) = Unit

    companion object {
        @JvmField
        val instance = EmptyAnimationCallbacks()
    }
}
