package app.order.callbacks

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * Ends of the order screen's fade-outs, by kind: 5 the swipe-to-collect control has faded (it
 * leaves the sheet so the confirmation can take its place), 6 and 7 the dim view has faded (it
 * stops covering the screen).
 */
class OrderActivityAction(private val activity: OrderActivity, private val kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        when (kind) {
            5 -> activity.binding.orderBottomSheet.orderRedeemer.visibility = View.GONE
            6, 7 -> activity.binding.dimView.visibility = View.GONE
        }
    }
}
