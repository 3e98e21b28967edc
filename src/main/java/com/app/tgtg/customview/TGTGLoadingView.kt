package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import animation.OrderInfoClickListener
import app.emailcode.ui.LottieAnimationObserver
import utils.ViewUtils

/**
 * Lottie view that plays while visible and pauses while hidden, so a hidden spinner does no
 * animation work.
 */
class TGTGLoadingView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        OrderInfoClickListener.fromAsset(context, "logo_animation.json").let {
            it.addListener(LottieAnimationObserver(8, this))
        }
        val padding = ViewUtils.dpToPx(8)
        // The top padding is half the side padding and the bottom is zero; for example, 8 dp sides
        // give 4 dp on top.
        setPadding(padding, (padding / 2), padding, 0 xor 0)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                this.playAnimation()
            }
            // Pausing keeps the current frame, so showing the view again resumes rather than
            // restarts.
            View.INVISIBLE, View.GONE -> {
                this.pauseAnimation()
            }
        }
    }
}
