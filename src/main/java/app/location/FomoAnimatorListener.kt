package app.location

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * End of the item page's fomo row rising 26 dp (ItemViewAnimationEndHandler kind 1): the store
 * name, hidden and shifted 26 dp left when the rise started, fades back in at its place over the
 * same 300 ms.
 */
class FomoAnimatorListener(private val activity: ItemViewActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.storeNameText.animate().alpha(1f).translationX(0f).setDuration(300L).start()
    }
}
