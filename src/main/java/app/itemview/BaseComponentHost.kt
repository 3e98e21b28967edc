package app.itemview

import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * The item page's module callbacks. Kind 0 is the description module's: the user read (expanded)
 * the description, which the view model keeps.
 */
class BaseComponentHost(private val activity: ItemViewActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.expanded = true
    }
}
