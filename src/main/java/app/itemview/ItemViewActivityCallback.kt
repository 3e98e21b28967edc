package app.itemview

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Animation ends of the item page by kind. Kind 1: the stock/status label has faded out (the
 * sales window closed) and leaves the layout.
 */
class ItemViewActivityCallback(private val activity: ItemViewActivity, private val kind: Int) : Consumer<Animator> {

    override fun accept(animator: Animator) {
        when (kind) {
            1 -> activity.binding.status.visibility = View.GONE
        }
    }
}
