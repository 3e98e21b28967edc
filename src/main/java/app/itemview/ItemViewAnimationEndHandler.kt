/*
 * Acts as a function run when an item screen animation ends, with the kind choosing the reaction.
 * Kind 0 shows the bottom navigation, plus its shadow when fomo is off or reservation is blocked.
 * Other kinds do nothing in those same cases, and otherwise hide the store name and slide the fomo
 * layout up 26 dp in 300 ms.
 */
package app.itemview

import android.view.View
import android.view.animation.Animation
import app.databinding.ItemViewBinding
import app.location.FomoAnimatorListener
import com.app.tgtg.activities.itemview.ItemViewActivity
import app.util.ViewUtils

class ItemViewAnimationEndHandler(private val activity: ItemViewActivity, private val binding: ItemViewBinding, private val kind: Int) : (Animation) -> Unit {
    override fun invoke(animation: Animation) {
        handleAnimationEnd(animation)
    }

    /**
     * invoke only forwards here, so the handler can also be called directly with an Animation.
     */
    fun handleAnimationEnd(animation: Animation) {
        when (kind) {
            0 -> {
                // The shadow shows in exactly the cases where the other branch leaves the fomo
                // layout hidden.
                if (!activity.getViewModel().fomoEnabled || activity.getViewModel().isReservationBlocked()) {
                    binding.bottomNavShadow.setVisibility(View.VISIBLE)
                }
                binding.bottomNavLayout.setVisibility(View.VISIBLE)
            }
            else -> {
                if (!activity.getViewModel().fomoEnabled || activity.getViewModel().isReservationBlocked()) {
                    return
                }
                // The store name becomes invisible and shifts 26 dp left, the same distance the
                // fomo layout rises.
                binding.storeNameText.setAlpha(0f)
                binding.storeNameText.setTranslationX(-ViewUtils.dpToPx(26).toFloat())
                binding.fomoLayout.setVisibility(View.VISIBLE)
                val anim = activity.binding.fomoLayout.animate()
                // translationYBy is relative to the current offset, so each repeated run lifts the
                // layout another 26 dp.
                anim.translationYBy(-ViewUtils.dpToPx(26).toFloat())
                anim.setListener(FomoAnimatorListener(activity))
                anim.setDuration(300L).start()
            }
        }
    }
}
