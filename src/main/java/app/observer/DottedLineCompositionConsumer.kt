/*
 * Plays a loaded Lottie dotted-line animation once and, when it ends, hands off to
 * RevealAnimationConsumer in its step-reveal branch, which fades in and lifts the primary and
 * secondary views.
 */
package app.observer

import android.view.View
import android.widget.TextView
import app.ui.AnimatorCallbacks
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class DottedLineCompositionConsumer(
    private val dottedLineView: LottieAnimationView,
    private val primaryView: View,
    private val secondaryView: TextView,
    private val animationListener: AnimatorCallbacks,
) : LottieListener<LottieComposition> {
    override fun onResult(composition: LottieComposition) {
        dottedLineView.setComposition(composition)
        // A repeat count of 0 plays the line a single time, so the animation reaches an end and
        // the reveal can follow; a repeating line would never end.
        dottedLineView.setRepeatCount(0)
        dottedLineView.playAnimation()
        dottedLineView.addAnimatorListener(
            AnimatorCallbacks(
                onEnd = RevealAnimationConsumer(
                    primaryView,
                    secondaryView,
                    animationListener,
                    0,
                ),
            ),
        )
    }
}
