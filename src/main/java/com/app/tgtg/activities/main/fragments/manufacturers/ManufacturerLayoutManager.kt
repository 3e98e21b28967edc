/*
 * Starts a pager's deferred load once a finished layout shows at least one item. Each pass checks
 * owner.pendingLoad, clears it before calling triggerLoad so later layouts don't repeat it, and
 * default child params fill the width.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.manufacturer.details.ManufacturerPager

class ManufacturerLayoutManager(val owner: ManufacturerPager) :
    LinearLayoutManager(owner.requireContext()) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        if (!owner.pendingLoad) return

        // Trigger the pending load once the first layout shows at least one item
        val lastVisiblePos = findLastVisibleItemPosition()
        // NO_POSITION (-1) means nothing is laid out yet; the flag stays set for a later pass.
        if (lastVisiblePos < 0) return

        val visibleCount = lastVisiblePos - findFirstVisibleItemPosition() + 1
        if (visibleCount <= 0) return

        owner.pendingLoad = false
        ManufacturerPager.triggerLoad(owner)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )
    }
}
