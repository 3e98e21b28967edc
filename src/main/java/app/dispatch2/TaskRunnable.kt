package app.dispatch2

import android.view.animation.TranslateAnimation

import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item

import app.databinding.ItemViewBinding

import app.ui.TimeUtil

import itemview.BuyButtonClickListener
import itemview.OrderInfoClickListener

/**
 * A single Runnable whose behaviour is chosen by kind; owner, payload and extra are cast to
 * different types per kind, so a mismatched constructor call fails with ClassCastException only
 * when run() reaches that branch. Kind 5 is the app's; the other kinds were library runnables
 * merged into this class (font requests, WorkManager, Play services measurement and lifecycle
 * fragments, install referrer, Crashlytics report upload, AppBarLayout fling, asset packs),
 * which those libraries keep.
 */
class TaskRunnable(
    @JvmField var kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Runnable {

    /**
     * Argument order is rearranged: measurement becomes kind, current becomes owner, view becomes
     * payload and prototype becomes extra.
     */
    constructor(view: Any?, prototype: Any?, current: Any?, measurement: Int) : this(measurement, current, view, prototype)

    override fun run() {
        // Kind 5: the item page's buy button after its header animation (LayoutDispatchListener).
        if (kind == 5) {
            val activity: ItemViewActivity =
                payload as ItemViewActivity
            // Stays 0 when the item or its blocked-until time is missing, so the countdown timer
            // starts with no remaining time.
            var millisUntilFinished = 0L
            if (activity.viewModel().isReservationBlocked()) {
                val item = activity.viewModel().item.value as Item?
                if (item != null) {
                    val reservationBlockedUntil = item.reservationBlockedUntil
                    if (reservationBlockedUntil != null) {
                        // Remaining block time in milliseconds; it is negative if the
                        // blocked-until time has already passed.
                        millisUntilFinished =
                            TimeUtil.parseUtcMillis(reservationBlockedUntil) - System.currentTimeMillis()
                    }
                }
                val timer =
                    OrderInfoClickListener(millisUntilFinished, activity, 0)
                timer.start()
                // The button is disabled and its listener removed while the reservation is
                // blocked; the other branch enables it again and reattaches the buy listener.
                activity.binding.actionButton.isEnabled = false
                activity.binding.actionButton.setOnClickListener(null)
            } else {
                activity.binding.actionButton.isEnabled = true
                activity.binding.actionButton.setOnClickListener(
                    BuyButtonClickListener(
                        activity,
                        1
                    )
                )
                val buyButtonText: String = activity.getString(R.string.item_view_main_buy_button)
                activity.binding.actionButton.text = buyButtonText
            }
            val v = extra as ItemViewBinding
            v.headerLayout.startAnimation(owner as TranslateAnimation)
        }
    }
}
