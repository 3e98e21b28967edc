package app.itemview

import android.view.View
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * The item page's close taps. Kind 1 is the nearby stores module's close button: the module hides
 * itself, and the space the page keeps below it goes too.
 */
class CloseButtonLambda(private val activity: ItemViewActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.binding.nearByStoresBottomView.visibility = View.GONE
    }
}
