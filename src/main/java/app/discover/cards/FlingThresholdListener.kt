/*
 * Turns off CarouselView's shared autoScroll flag when a fling ends more than 300 px from the left
 * edge with a horizontal speed above 300. It never claims the gesture as handled.
 */
package app.discover.cards

import android.view.GestureDetector
import android.view.MotionEvent

class FlingThresholdListener : GestureDetector.SimpleOnGestureListener() {
    private val minVelocity = 300
    private val minDistance = 300
    override fun onFling(event1: MotionEvent, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val b = CarouselView.autoScroll
        if (CarouselView.autoScroll) {
            try {
                // If the user picks a page, turn off auto scroll
                if (Math.abs(event2.x) > minDistance && Math.abs(velocityX) > minVelocity) {
                    CarouselView.autoScroll = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returning false leaves the fling unconsumed by this listener.
        return false
    }
}
