/*
 * Callback for the order status view: when accepted, it swaps in new content and animates that
 * view's alpha back to 1. Mode 0 sets the status text, mode 1 the status icon, and any other mode
 * the state background drawable.
 */
package app.order.state

import android.animation.Animator
import androidx.core.util.Consumer as ResultConsumer
import drawable.ContextDrawables

internal class OrderStatusFadeConsumer(private val statusView: OrderStatusView, private val resId: Int, private val mode: Int) : ResultConsumer<Animator> {
    /**
     * resId must be a string resource for mode 0 and a drawable for the other modes. The animator
     * argument itself is never read.
     */
    override fun accept(animator: Animator?) {
        when (mode) {
            0 -> {
                statusView.binding.tvStatus.text = statusView.context.getString(resId)
                statusView.binding.tvStatus.animate().alpha(1f)
            }
            1 -> {
                statusView.binding.imStatus.setImageDrawable(ContextDrawables.getDrawable(statusView.context, resId))
                statusView.binding.imStatus.animate().alpha(1f)
            }
            else -> {
                statusView.binding.orderStateBackground.background = ContextDrawables.getDrawable(statusView.context, resId)
                statusView.binding.orderStateBackground.animate().alpha(1f)
            }
        }
    }
}
