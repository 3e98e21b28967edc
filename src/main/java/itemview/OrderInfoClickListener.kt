package itemview

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Counts down a reservation block on the item page (kind 0): the reserve button shows the time
 * left each second and, when the block ends, becomes the reserve button again.
 */
class OrderInfoClickListener(
    millisUntilFinished: Long,
    private val activity: ItemViewActivity,
    private val kind: Int,
) : CountDownTimer(millisUntilFinished, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.actionButton.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        activity.binding.actionButton.isEnabled = true
        activity.binding.actionButton.setOnClickListener(BuyButtonClickListener(activity, 1))
        activity.binding.actionButton.text = activity.getString(R.string.item_view_main_buy_button)
    }
}
