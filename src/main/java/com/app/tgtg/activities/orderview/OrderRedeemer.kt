package com.app.tgtg.activities.orderview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.OrderSwiperHolder
import app.order.callbacks.SwipeToRedeemListener
import com.app.tgtg.R

/**
 * The order sheet's swipe-to-collect control: the user drags the swiper to its end to redeem the
 * order (the screen's handler in [redeemListener] acts on it), and the screen puts the swiper back
 * with [setProgress].
 */
class OrderRedeemer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /** The screen's handler of a finished swipe; null until the screen sets it. */
    var redeemListener: Any? = null

    val binding: OrderSwiperHolder

    init {
        View.inflate(context, R.layout.order_redeemer, this)
        binding = OrderSwiperHolder(
            this,
            findViewById(R.id.cancelSwipeOpenedButton),
            findViewById(R.id.swiper),
            findViewById(R.id.foregroundSwipeable),
            findViewById(R.id.incompleteStepText),
            findViewById(R.id.orderCompleteText)
        )
        binding.swiper.setOnSeekBarChangeListener(SwipeToRedeemListener(this, binding))
    }

    fun setProgress(progress: Int) {
        binding.swiper.progress = progress
    }
}
