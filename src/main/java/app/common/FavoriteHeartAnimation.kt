/*
 * Plays a pop on a heart ImageView. An AnimatorSet runs a scale from 1.0 up to 1.3 over 250 ms
 * with overshoot, then back to 1.0 over 100 ms while accelerating. The background is switched
 * through FavoriteBackgroundListener as soon as the set starts, so the new heart shows during the
 * pop.
 */
package app.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.util.Consumer as ResultConsumer
import app.order.state.ScaleAnimatorUpdateListener
import app.ui.AnimatorCallbacks

class FavoriteHeartAnimation(
    private val view: ImageView,
    private val isFavorite: Boolean
) : Runnable {
    private val scaleFactor = 1.3f

    override fun run() {
        val baseScale = 1.0f
        val scaleUpAnimator = ValueAnimator.ofFloat(baseScale, scaleFactor)
        val scaleUpDuration = 250L
        scaleUpAnimator.apply {
            duration = scaleUpDuration
            // OvershootInterpolator carries the value briefly past 1.3 before it settles, so the
            // real peak is a little above scaleFactor.
            interpolator = OvershootInterpolator()
            addUpdateListener(ScaleAnimatorUpdateListener(view, 2))
        }
        val scaleDownAnimator = ValueAnimator.ofFloat(scaleFactor, baseScale)
        val scaleDownDuration = 100L
        scaleDownAnimator.apply {
            duration = scaleDownDuration
            interpolator = AccelerateInterpolator()
            addUpdateListener(ScaleAnimatorUpdateListener(view, 3))
        }
        AnimatorSet().apply {
            play(scaleUpAnimator).before(scaleDownAnimator)
            addListener(
                AnimatorCallbacks().apply {
                    val backgroundListener: ResultConsumer<Animator> =
                        FavoriteBackgroundListener(view, isFavorite)
                    onStart = backgroundListener
                }
            )
            start()
        }
    }
}
