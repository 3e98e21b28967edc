package app.order.callbacks

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import app.databinding.OptInBinding
import app.ui.AnimatorCallbacks
import c9.ClickAction
import androidx.compose.runtime.Composition
import y6.ResultListener

class LottieCompositionListener(
    val statusBinding: OptInBinding,
    val id: Int
) : ResultListener {
    /**
     * The composition arrives untyped and is cast; a non Composition value throws
     * ClassCastException.
     */
    override fun onResult(composition: Any) {
        when (id) {
            0 -> {
                val compositionResult = composition as Composition
                (statusBinding.statusTextView as LottieAnimationView).apply {
                    setComposition(compositionResult)
                    d()
                }
            }

            else -> {
                // Every id other than 0 lands here, shows the response image, plays it and
                // attaches an end listener that fires ClickAction 7.
                val compositionResult = composition as Composition
                (statusBinding.responseToR1Image as LottieAnimationView).apply {
                    visibility = View.VISIBLE
                    setComposition(compositionResult)
                    d()
                    f.c.a(
                        AnimatorCallbacks(onEnd = ClickAction(7, this))
                    )
                }
            }
        }
    }
}
