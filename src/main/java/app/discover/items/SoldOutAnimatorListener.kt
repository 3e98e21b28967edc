/*
 * Reacts only to the start of the sold-out height animation, showing the favourite view when the
 * section grows; end, repeat and cancel do nothing.
 */
package app.discover.items

import android.animation.Animator
import android.view.View

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

class SoldOutAnimatorListener(
    val moduleView: SoldOutStateModuleView,
    val expanded: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        // When expanded is true the section is shrinking, so the favourite view's visibility is
        // left unchanged.
        if (!expanded) {
            moduleView.binding.clSoldOutFavView.visibility = View.VISIBLE
        }
    }

}
