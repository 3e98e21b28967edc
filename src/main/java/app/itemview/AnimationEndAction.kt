/*
 * Runs as an animation end step for a layout, with the kind choosing the step. Kind 0 waits 3
 * seconds, then fades the layout out while moving it 40 pixels up over 400 ms, and any other kind
 * hides it.
 */
package app.itemview

import android.view.View

class AnimationEndAction(private val layout: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val anim = layout.animate()
                anim.setDuration(400L)
                anim.alpha(0f)
                anim.translationY(-40f)
                anim.setStartDelay(3000L)
                // The kind 1 action runs only after this fade ends, so the layout is removed from
                // the layout pass once it is invisible.
                anim.withEndAction(AnimationEndAction(layout, 1))
                anim.start()
            }
            1 -> {
                layout.visibility = View.GONE
            }
            2 -> layout.visibility = View.GONE
            else -> layout.visibility = View.GONE
        }
    }
}
