/*
 * Lays out the browse list with rows that fill the width. After a layout that shows rows, it asks
 * the fragment to track impressions once.
 */
package com.app.tgtg.activities.main.fragments.browse.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.items.BrowseListFragment

class FragmentBrowseListSetupFastAdapter1(val fragment: BrowseListFragment) : LinearLayoutManager(fragment.requireContext()) {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // loadOnResume works as a one-shot switch: clearing it before trackImpressions makes later
        // layouts skip tracking until the fragment sets it again.
        if (!fragment.loadOnResume) return
        // The last visible position is -1 when no row shows. With rows 0 to 3 visible, 3 - 0 + 1 =
        // 4.
        if (findLastVisibleItemPosition() >= 0 && findLastVisibleItemPosition() - findFirstVisibleItemPosition() + 1 > 0) {
            fragment.loadOnResume = false
            fragment.trackImpressions()
        }
    }
}
