/*
 * Starts the given translate animation on the bottom sheet's coordinator; value 0 also copies the
 * coordinator's height into the activity's retryCount.
 */
package app.order.callbacks

import android.view.animation.TranslateAnimation

import com.app.tgtg.activities.orderview.OrderActivity

class OrderActivityRunnable(
    private val activity: OrderActivity,
    private val animation: TranslateAnimation,
    private val value: Int
) : Runnable {
    override fun run() {
        when (value) {
            0 -> {
                activity.binding.orderBottomSheet.coordinator.run {
                    startAnimation(animation)
                    // A translate animation does not change layout height, so this is the
                    // coordinator's laid-out height.
                    activity.retryCount = height
                }
            }
            else -> activity.binding.orderBottomSheet.coordinator.startAnimation(animation)
        }
    }
}
