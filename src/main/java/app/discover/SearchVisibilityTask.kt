/*
 * Applies a search-view change to the DiscoverFragment binding, choosing the branch by mode.
 */
package app.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.R.id as ViewIds

/**
 * Updates the search views of [owner]. Mode 0 opens the search bottom view,
 * mode 1 shows the bottom view when [visible], any other mode hides it when not [visible].
 */
class SearchVisibilityTask(private val visible: Boolean, private val owner: DiscoverFragment, private val mode: Int) : Runnable {
    /**
     * This constructor reorders its arguments and always selects mode 0.
     */
    constructor(owner: DiscoverFragment, visible: Boolean) : this(visible, owner, 0)

    override fun run() {
        when (this.mode) {
            0 -> {
                (owner.binding!!.contentLayout as RecyclerView).adapter = null
                val transaction = owner.childFragmentManager.beginTransaction()
                // replace swaps out any fragment already in searchBottomView, so repeated runs
                // leave a single SearchBottomFragment there.
                transaction.replace(ViewIds.searchBottomView, SearchBottomFragment(), "FRAGMENT_SEARCH")
                transaction.commit()
                owner.toggleFilterBar(true)
                (owner.binding!!.footerView as SearchAndFilterView).setExpanded(this.visible, false)
                return
            }
            1 -> {
                // This branch only shows the view; with visible false, thumbnailView stays as it
                // was.
                if (this.visible) {
                    owner.binding?.thumbnailView?.visibility = View.VISIBLE
                }
                return
            }
            else -> {
                // This branch only hides the view; with visible true, nothing changes.
                if (!this.visible) {
                    owner.binding?.thumbnailView?.visibility = View.GONE
                }
                return
            }
        }
    }
}
