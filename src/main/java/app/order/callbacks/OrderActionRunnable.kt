/*
 * Performs one OrderActivity UI step, chosen by actionId, when run; OrderActivityCallback, for
 * example, posts id 3 after a 500 ms delay. The steps pad the content container, fade the dim view
 * out and hand off to OrderActivityAction, or hide the bottom sheet. Any other id collapses the
 * sheet.
 */
package app.order.callbacks

import android.view.View
import android.widget.LinearLayout
import app.ui.AnimatorCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.contentContainer
import app.util.ViewUtils

class OrderActionRunnable(val activity: OrderActivity, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                // Horizontal padding is 16 dp converted to pixels, and the bottom padding takes
                // the activity's bottomInset.
                activity.binding.contentContainer.setPadding(
                    ViewUtils.dpToPx(16),
                    0,
                    ViewUtils.dpToPx(16),
                    activity.bottomInset
                )
            }

            3 -> {
                (activity.binding.orderBottomSheet.infoContainer as LinearLayout).apply {
                    // Alpha is zeroed before the container becomes visible, so it fades in from
                    // transparent over 250 ms.
                    alpha = 0f
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(250).start()
                }

                // The 150 ms dim fade runs alongside the fade-in and runs OrderActivityAction 7
                // when it ends; id 2 does the same but with action 6.
                activity.binding.dimView.animate().alpha(0f).setDuration(150).setListener(AnimatorCallbacks(onEnd = OrderActivityAction(activity, 7))).start()
            }

            2 -> {
                activity.binding.dimView.animate().alpha(0f).setDuration(150).setListener(AnimatorCallbacks(onEnd = OrderActivityAction(activity, 6))).start()
            }

            1 -> {
                // BottomSheetBehavior only accepts STATE_HIDDEN once the sheet is hideable, so
                // this must be set first.
                activity.bottomsheetBehavior.isHideable = true
                activity.bottomsheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            else -> activity.collapseBottomSheet()
        }
    }
}
