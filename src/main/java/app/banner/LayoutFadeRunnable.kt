/*
 * Animates the given layout to full transparency while moving it 40 pixels up, with the animation
 * starting three seconds after run. It then passes the layout to AnimationEndAction with 2 when
 * index is 0 and 3 otherwise.
 */
package app.banner

import app.itemview.AnimationEndAction

import java.util.concurrent.TimeUnit

/** Fades the layout out and upwards after a three-second delay. */
class LayoutFadeRunnable(private val layout: androidx.constraintlayout.widget.ConstraintLayout, private val duration: Long, private val index: Int) : java.lang.Runnable {
    override fun run() {
        val postRun = layout.animate()
        postRun.setDuration(duration)
        postRun.alpha(0f)
        postRun.translationY(-40f)
        postRun.setStartDelay(TimeUnit.SECONDS.toMillis(3L))
        postRun.start()
        postRun.withEndAction(AnimationEndAction(layout, if (index == 0) 2 else 3))
    }
}
