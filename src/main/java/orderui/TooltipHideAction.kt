package orderui

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.infoTooltip

/**
 * Ends of the order screen's tooltip animations, by kind: 0 the info tooltip has faded out (it
 * leaves the layout), 1 the "copied" hint has faded in (it fades out again after a second).
 */
class TooltipHideAction(private val activity: OrderActivity, private val kind: Int) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        when (kind) {
            0 -> activity.binding.infoTooltip.visibility = View.GONE
            1 -> activity.binding.copiedTooltip.animate().alpha(0f).setStartDelay(1000L).setDuration(250L).setListener(null)
        }
    }
}
