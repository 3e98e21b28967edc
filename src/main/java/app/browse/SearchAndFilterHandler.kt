/*
 * Takes untyped callbacks from the search-and-filter view and acts on BrowseFragment. Each branch
 * casts the argument to the type its kind expects, then updates the stored search filter, the
 * view's state or the page.
 */
package app.browse

import android.view.View
import holder.ValueHolder
import com.app.tgtg.customview.SearchAndFilterView

// kind 0 handles a changed search text, 1 a tap on the filter box, anything else a filter event.
internal class SearchAndFilterHandler(
    private val fragment: BrowseFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1_ = p1 as String
                val binding = fragment.binding!!
                val text = (binding.searchAndFilterView as SearchAndFilterView).searchBox.text.toString()
                val v = fragment.searchFilter
                // Compares the box text with the stored text but stores the callback argument, so
                // nothing happens when the box already matches.
                if (text != v.searchText) {
                    v.searchText = p1_
                    val a0 = fragment.filtersViewModel
                    // The repository is updated before onFilterChanged runs.
                    a0.filtersRepository.update(v)
                    fragment.onFilterChanged()
                }
                return
            }
            1 -> {
                val p1 = p1 as View
                val binding = fragment.binding!!
                val f: SearchAndFilterView = binding.searchAndFilterView as SearchAndFilterView
                // Collapses the view and clears the search text before refreshing, then marks the
                // tapped view activated only when a filter is still active.
                f.setExpanded(false, false)
                fragment.filtersViewModel.clearSearchText()
                fragment.refreshCurrentPage()
                p1.setActivated(fragment.isFilterActive())
                return
            }
            else -> {
                // A null holder is ignored.
                val p1 = p1 as ValueHolder?
                if (p1 != null) {
                    // Each holder acts once: the first call marks it dirty and takes its value,
                    // and later calls see dirty and skip. A null value also skips onFilterChanged.
                    val p1_ = if (p1.dirty) null else {
                        p1.dirty = true
                        p1.value
                    }
                    if (p1_ != null) {
                        fragment.onFilterChanged()
                    }
                }
                return
            }
        }
    }
}
