/*
 * Lays out the search sheet's list vertically and calls SearchBottomFragment.onInitialItemsVisible
 * after the first completed layout that shows an item, while the fragment's
 * waitingForInitialLayout flag is set.
 */
package com.app.tgtg.activities.main.fragments.discover

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.discover.SearchBottomFragment

class FragmentSearchLayoutManager(
    val fragment: SearchBottomFragment
): LinearLayoutManager(fragment.requireContext()) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // The flag is cleared before the call below, so later layouts stop here until the fragment
        // sets it again.
        if (!this.fragment.waitingForInitialLayout) {
            return
        }
        // Notify the fragment once, after the first layout that shows at least one item
        if (this.findLastVisibleItemPosition() >= 0) {
            if (this.findLastVisibleItemPosition() - this.findFirstVisibleItemPosition() + 1 > 0) {
                this.fragment.waitingForInitialLayout = false
                SearchBottomFragment.onInitialItemsVisible(this.fragment)
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        return RecyclerView.LayoutParams(-1, -2)
    }
}
