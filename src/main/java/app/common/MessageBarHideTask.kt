/*
 * Hides a message bar in two stages: variant 0 waits 3 seconds, then over 200 ms fades it out
 * while lifting it 20 pixels; the end action, a task with variant 1, sets it invisible.
 */
package app.common

import android.view.View
import com.app.tgtg.customview.MessageBarView

class MessageBarHideTask(
    val messageBar: MessageBarView,
    val variant: Int
) : Runnable  {
    override fun run() {
        when (variant) {
            0 -> {
                val animator = messageBar.animate()
                animator.setDuration(200L)
                animator.alpha (0.0f)
                animator.translationY(-20.0f)
                animator.setStartDelay(3_000L)
                animator.withEndAction(MessageBarHideTask(messageBar, 1))
                animator.start()
            }
            else -> messageBar.visibility = View.INVISIBLE
        }
    }

}
