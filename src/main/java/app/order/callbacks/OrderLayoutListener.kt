/*
 * Runs once after the next layout pass, detaching itself first, then animates the bottom sheet's
 * peek height from its current value to a target computed from measured view heights. Kind 0 adds
 * the bottom sheet root height to the value the other kind stored in the activity's maxRetries
 * field, and scrolls to the latest item after 300 ms. Any other kind sums the header and redeemer
 * heights, stores the header height in that field and fades in the dim view.
 */
package app.order.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.OrderRedeemer

class OrderLayoutListener(
    private val layout: View,
    private val activity: OrderActivity,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {

                // Removing the listener first keeps later layout passes from re-running the
                // animation.
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val currentHeight = activity.bottomsheetBehavior.peekHeight
                var initialHeight = activity.maxRetries
                initialHeight += activity.binding.orderBottomSheet.root.height
                activity.animatePeekHeight(currentHeight, initialHeight)

                Handler(Looper.getMainLooper()).postDelayed(
                    { activity.scrollViewToLatestItem() },
                    300L
                )
            }

            else -> {
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val currentHeight = activity.bottomsheetBehavior.peekHeight
                var initialHeight = (activity.binding.orderBottomSheet.headerLayout as RelativeLayout).height
                initialHeight += (activity.binding.orderBottomSheet.orderRedeemer as OrderRedeemer).height
                activity.animatePeekHeight(currentHeight, initialHeight)
                activity.maxRetries = (activity.binding.orderBottomSheet.headerLayout as RelativeLayout).height
                activity.binding.dimView.visibility = View.VISIBLE
                activity.binding.dimView.animate().alpha(1f)
                    .setDuration(250L)
            }
        }

    }

}
