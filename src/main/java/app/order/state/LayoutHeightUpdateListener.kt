/*
 * Drives the height of the payment status layout from a ValueAnimator. On each frame the animated
 * Int becomes the layout's height and the width is held at MATCH_PARENT. The params are then
 * reassigned so the layout is measured again.
 */
package app.order.state

import android.animation.ValueAnimator
import android.widget.LinearLayout

internal class LayoutHeightUpdateListener(private val params: LinearLayout.LayoutParams, private val statusView: OrderStatusView, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // The animator must be built with ValueAnimator.ofInt, or this cast fails on the
                // first frame.
                params.height = valueAnimator.animatedValue as Int
                params.width = LinearLayout.LayoutParams.MATCH_PARENT

                statusView.binding.paymentStatusLayout.layoutParams = params
            }
            else -> {
                params.height = valueAnimator.animatedValue as Int
                params.width = LinearLayout.LayoutParams.MATCH_PARENT

                statusView.binding.paymentStatusLayout.layoutParams = params
            }
        }
    }
}
