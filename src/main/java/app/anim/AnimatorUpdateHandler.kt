package app.anim

import android.animation.ValueAnimator
import app.browse.BrowseFragment

/**
 * Animation steps by kind. Kind 4: the browse tab's container takes the animated bottom padding
 * (the bottom navigation's height and offset, see launchPaddingAnimation).
 */
class AnimatorUpdateHandler(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            4 -> {
                val container = (target as BrowseFragment).binding?.container ?: return
                container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, animation.animatedValue as Int)
            }
        }
    }
}
