package lottieloader

import android.animation.ValueAnimator
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * The order screen's animator update listeners, merged by kind: 6 moves the bottom sheet's peek
 * height along with the animated value.
 * Kind 2 sizes the sold-out module's content to it.
 */
class HeightUpdateListener(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            2 -> (target as SoldOutStateModuleView).binding.soldOutContent.let {
                it.layoutParams.height = animation.animatedValue as Int
                it.requestLayout()
            }
            6 -> (target as OrderActivity).bottomsheetBehavior.peekHeight = animation.animatedValue as Int
        }
    }
}
