/*
 * Waits out a countdown and then unlocks collection in OrderActivity. Ticks do nothing. On finish,
 * the tap-to-collect button is enabled and wired to OrderActivityCallback id 3. If the order's
 * collection time has not changed and the dialog banner is hidden, the dialog content fades out
 * and two AnimationStarter steps follow.
 */
package app.order.callbacks

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import app.order.state.AnimationStarter
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.getDialogContainer
import com.app.tgtg.model.remote.Order
import com.google.android.gms.internal.measurement.ViewExtensions

/**
 * endTime is handed to CountDownTimer as the remaining duration in milliseconds, with a tick every
 * 1000 ms.
 */
class CollectionCountdownTimer(endTime: Long, orderActivity: OrderActivity, val order: Order) : CountDownTimer(endTime, 1000) {
    val activity: OrderActivity = orderActivity
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.tooltipPending = true
        (activity.binding.orderBottomSheet.tapToCollectBtn as Button).isEnabled = true
        ViewExtensions.setOnSafeClickListener(
            activity.binding.orderBottomSheet.tapToCollectBtn as Button,
            OrderActivityCallback(
                activity,
                3
            )
        )
        if (order.hasCollectionTimeChanged.not()) {
            activity.getDialogContainer().run {
                if (binding.bannerView.visibility != View.VISIBLE){
                    binding.contentView.animate().alpha(0f).setDuration(300)
                    // The content fade lasts 300 ms, so step 0 runs at 600 ms, once the content is
                    // invisible, and step 1 runs at 900 ms; both are posted to the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(AnimationStarter(this, 0), 2 * 300L)
                    Handler(Looper.getMainLooper()).postDelayed(AnimationStarter(this, 1), 3 * 300L)
                }
            }
        }
    }
}
