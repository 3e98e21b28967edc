/*
 * Runs the follow-up step of the order screen's animations, with the constructor's value choosing
 * what to do when an Animator is handed in. Most values hide or show the tooltip, the copied
 * tooltip or the dim view, or animate the bottom sheet's peek height. Value 1 chains a fade that
 * ends in another consumer with 3, and value 2 reveals the bottom sheet content and schedules a
 * delayed runnable.
 */
package app.order.callbacks

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.app.tgtg.activities.orderview.OrderActivity
import com.google.android.gms.internal.measurement.ViewExtensions

import app.ui.AnimatorCallbacks
import app.util.ViewUtils
import androidx.core.util.Consumer as ResultConsumer

class OrderActivityAnimationConsumer(
    private val activity: OrderActivity,
    private val value: Int
) : ResultConsumer<Animator> {
    /**
     * this.value is needed because the Animator parameter, also named value, shadows the
     * constructor field.
     */
    override fun accept(value: Animator) {
        when (this.value) {
            0 -> activity.binding.tooltip.isVisible = false
            1 -> {
                // The copied tooltip waits 2500 ms, fades to transparent over 1000 ms, and is then
                // set gone by a consumer with 3.
                activity.binding.copiedTooltip.animate().alpha(0f).setDuration(1000)
                    .setStartDelay(2500).setListener(AnimatorCallbacks().apply {
                        onEnd = OrderActivityAnimationConsumer(
                            activity,
                            3
                        )
                    }
                    )
            }
            3 -> activity.binding.copiedTooltip.isGone = true
            // With value 5 the bottom sheet peek height is animated to 92 dp.
            5 -> {
                with(activity) {
                    animatePeekHeight(
                        bottomsheetBehavior.peekHeight,
                        ViewUtils.dpToPx(92)
                    )
                }
            }
            2 -> {
                activity.binding.orderBottomSheet.apply {
                    ViewExtensions.setOnSafeClickListener(imClose, OrderActivityCallback(activity, 7))
                    sheetContent.run {
                        redeemer.isVisible = false
                        // Alpha is set to 0 before the content becomes visible, so the 250 ms fade
                        // starts from transparent.
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(250).start()

                        with(this.getViewTreeObserver()) {
                            addOnGlobalLayoutListener(
                                OrderLayoutListener(
                                    this@run,
                                    activity,
                                    0
                                )
                            )
                        }
                    }
                    // After 180000 ms, which is three minutes, an OrderActionRunnable with 4 runs
                    // on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(
                        OrderActionRunnable(activity, 4),
                        180_000L
                    )
                }
            }
            4 -> activity.showingTooltip = true
            6 -> activity.binding.dimView.isVisible = false
            else -> activity.binding.dimView.isVisible = false
        }
    }
}
