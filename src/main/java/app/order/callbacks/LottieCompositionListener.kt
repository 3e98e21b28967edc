/*
 * Receives a loaded Lottie composition and plays it in the loyalty card status dialog. Id 0
 * targets laAnimationNine. Any other id targets the confetti view, which is first made visible
 * and, when its animation ends, runs ClickAction 7 with that view.
 */
package app.order.callbacks

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import databinding.LoyaltyCardStatusDialogBinding
import app.ui.AnimatorCallbacks
import callbacks.ClickAction
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class LottieCompositionListener(
    val statusBinding: LoyaltyCardStatusDialogBinding,
    val id: Int
) : LottieListener<LottieComposition> {
    /**
     * The loaded composition is set on this id's animation view and played.
     */
    override fun onResult(composition: LottieComposition) {
        when (id) {
            0 -> {
                val compositionResult = composition
                (statusBinding.laAnimationNine as LottieAnimationView).apply {
                    setComposition(compositionResult)
                    playAnimation()
                }
            }

            else -> {
                val compositionResult = composition
                (statusBinding.laConfetti as LottieAnimationView).apply {
                    // The view is made visible before the composition is applied and played, so
                    // the confetti is drawn as it runs.
                    visibility = View.VISIBLE
                    setComposition(compositionResult)
                    playAnimation()
                    addAnimatorListener(
                        AnimatorCallbacks(onEnd = { ClickAction(7, this).accept(it) })
                    )
                }
            }
        }
    }
}
