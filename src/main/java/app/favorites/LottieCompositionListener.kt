package app.favorites

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/**
 * kind 0 shows the composition at its first frame; any other kind sets it and plays it.
 */
class LottieCompositionListener(
    val view: LottieAnimationView,
    val kind: Int,
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        when (kind) {
            0 -> {
                view.setComposition(result)
                view.progress = 0f
            }
            else -> {
                view.setComposition(result)
                view.playAnimation()
            }
        }
    }
}
