/*
 * Once the fragment is at least started, brings each list row's favorite flag in line with the
 * current list of favorite ids, and redraws only the rows it changed.
 */
package app.browse

import androidx.lifecycle.withStarted
import app.browse3.BrowseListItem as ItemEntry
import app.map.items.BrowseListFragment

internal suspend fun launchFavoritesSync(fragment: BrowseFragment) {
    fragment.withStarted {
        val v2 = fragment.viewPagerAdapter
        // Gives up when the adapter has no page at index 0.
        if (v2.getFragment(0) == null) return@withStarted
        // Uses page 0 if it is a BrowseListFragment, otherwise page 1.
        val v0: Int = if ((v2.getFragment(0) !is BrowseListFragment).not()) 0 else 1
        val fragment2 = v2.getFragment(v0) as BrowseListFragment
        val list = fragment.favoritesViewModel.favoriteIdsFlow.value as List<*>
        val r = fragment2.adapter
        for (i in 0 until r.adapterItemCount) {
            val bVar = r.getAdapterItem(i) as? ItemEntry ?: continue
            val data = bVar.item
            if (data == null) continue
            val contains = list.contains(data.information.itemId)
            // For example, a row with favorite false whose itemId is in the list is set to true
            // and redrawn; matching rows are left alone.
            if (data.favorite != contains) {
                data.favorite = contains
                r.notifyItemChanged(i)
            }
        }
    }
}
