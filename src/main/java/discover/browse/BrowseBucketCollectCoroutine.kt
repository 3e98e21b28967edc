/*
 * Collects each MainState from the activity's inset flow and writes its bottom inset into the
 * recycler view's padding.
 */
package discover.browse

import androidx.recyclerview.widget.RecyclerView
import app.activities.base.MainState
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity

// Applies the latest bottom inset as the list's bottom padding
class BrowseBucketCollectCoroutine(val activity: BrowseBucketActivity) : suspend (MainState) -> Unit {
    override suspend fun invoke(state: MainState) {
        val b = activity.binding
        val list = b.recyclerView
        // The left and right padding are kept, and the top padding is forced to zero.
        list.setPadding(list.paddingLeft, 0, b.recyclerView.paddingRight, state.bottom)
    }
}
