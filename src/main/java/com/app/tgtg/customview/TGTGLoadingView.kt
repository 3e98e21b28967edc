/*
 * Loads the bundled logo animation once at construction and, once it has loaded, loops it forever,
 * then plays or pauses it as visibility changes. The asset load finishes later through a listener,
 * which applies the composition, the repeat settings and the background and starts playback, so
 * setVisibility may run before that listener does.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import androidx.core.content.res.ResourcesCompat
import app.util.ViewUtils
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.app.tgtg.R

class TGTGLoadingView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        LottieCompositionFactory.fromAsset(context, "logo_animation.json").let {
            it.addListener { composition ->
                setComposition(composition)
                repeatMode = LottieDrawable.RESTART
                repeatCount = LottieDrawable.INFINITE
                // The background is set only after a composition loads.
                background = ResourcesCompat.getDrawable(resources, R.drawable.loading_bg, null)
                // Resume rather than play, so playback continues from the current progress instead
                // of being reset.
                resumeAnimation()
            }
        }
        val padding = ViewUtils.dpToPx(8)
        // Left and right get the full padding, the top gets half of it, and the bottom gets none.
        setPadding(padding, (padding / 2), padding, 0 xor 0)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                this.playAnimation()
            }
            // Pausing keeps the current frame while hidden; showing the view again goes through
            // playAnimation instead.
            View.INVISIBLE, View.GONE -> {
                this.pauseAnimation()
            }
        }
    }
}
