package app.discover.cards

import android.view.MotionEvent
import android.view.View
import vi.DoubleTapHandler

/**
 * kind picks how target is cast: 0 is a CarouselView, anything else a DoubleTapHandler (Braze's
 * feed fragment, merged in as kind 1, keeps its own touch listener in the library); a mismatched
 * target throws ClassCastException.
 */
class TouchDispatchListener(private val kind: Int, private val target: Any) : View.OnTouchListener {
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                try {
                    (target as CarouselView).mDetector.onTouchEvent(ev)
                } catch (e: NullPointerException) {
                    false
                }
            }
            else -> {
                (target as DoubleTapHandler).run {
                    // Current event is ACTION_UP (user finished touch)
                    if (ev.action == MotionEvent.ACTION_UP) {
                        // A tap more than 300 ms after the previous one is not a follow-up tap
                        val isClick = !(System.currentTimeMillis() - lastTapTime in 0..300);
                        if (isClick) {
                            isFollowUpTap = false
                        }
                        onTap()
                        isFollowUpTap = true
                        lastTapTime = System.currentTimeMillis()
                    }
                }

                // Returning false lets the view still handle the touch normally after the tap
                // bookkeeping.
                false
            }
        }
    }
}
