/*
 * Handles the swipe-to-redeem seek bar. Dragging fades the secondary text, and releasing above 95
 * starts the redeem through the activity, otherwise the bar snaps back.
 */
package app.order.callbacks

import android.widget.SeekBar
import app.databinding.OrderSwiperHolder
import com.app.tgtg.activities.orderview.OrderRedeemer

class SwipeToRedeemListener(
    private val redeemer: OrderRedeemer,
    private val binding: OrderSwiperHolder
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Alpha falls twice as fast as progress: 25 gives 0.5 and 50 gives 0.
        binding.secondaryText.alpha = 1.0f - (progress.toFloat() / 100 * 2)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (seekBar.progress > 95) {
            val redeemListener = redeemer.redeemListener
            if (redeemListener != null) {
                OrderActivityFunction((redeemListener as OrderRedeemHandler).activity, 1)()
            }
        } else {
            binding.seekBar.progress = 0
        }
    }
}
