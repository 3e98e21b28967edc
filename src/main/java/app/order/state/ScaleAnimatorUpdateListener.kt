/*
 * Applies each frame's Float value to both scale axes, so the view scales uniformly; an animator
 * producing non-Float values makes the cast fail.
 */
package app.order.state

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorUpdateListener(
    val view: View,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.scaleX = animator.animatedValue as Float
        view.scaleY = animator.animatedValue as Float
    }
}
