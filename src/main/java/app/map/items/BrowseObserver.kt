/*
 * Handles both view model streams with one class, chosen by fragmentMode: 0 means values are item
 * lists, any other value means they are loading flags. For lists, an empty result on an empty
 * adapter shows an error state instead: filtered-empty, with a reset action, when filters or a
 * search are active, otherwise the generic reason. The sold-out controls are hidden in that case.
 * Otherwise page 1 replaces the list and inserts a quick tip, and later pages append. For flags,
 * the spinner is shown only while the first page loads and the fragment is visible.
 */
package app.map.items

import android.view.View
import androidx.lifecycle.Observer
import app.browse.BrowseFragment
import app.feedback.reasons.FilteredEmptyError
import app.feedback.reasons.ReasonGroupP
import com.app.tgtg.R
import com.mikepenz.fastadapter.GenericItem
import tips.ItemKind

/**
 * Observer for ViewModel to always be up to date with values from viewmodel
 */
class BrowseObserver<T>(private val fragment: BrowseListFragment, private val fragmentMode: Int) : Observer<T> {

    override fun onChanged(it: T) {
        when (fragmentMode) {
            0 -> {
                with(fragment) {
                    // Unchecked cast; mode 0 is only registered on searchFlow.
                    val result = it as ArrayList<GenericItem>
                    // View is refreshing => Disable it
                    binding!!.swipeRefreshLayout.isRefreshing = false

                    // Read when each result arrives, so the empty-state message matches the
                    // current filters.
                    val consent = filtersViewModel.filtersRepository.current

                    // Empty response from API
                    if (result.size == 0 && adapter.itemCount == 0) {
                        // Either active filters or a search term choose the filtered message,
                        // whose action resets filters in the parent BrowseFragment.
                        if (consent.hasActiveFilters() || consent.hasSearch())
                            showErrorState(FilteredEmptyError {
                                (parentFragment as? BrowseFragment)?.resetFilters() ?: Unit
                            })
                        else
                            showErrorState(ReasonGroupP.INSTANCE)

                        (parentFragment as? BrowseFragment)?.setSoldOutContainerVisible(false)
                        (parentFragment as? BrowseFragment)?.setSoldOutToggleChecked(false)
                    } else {
                        // Add list to adapter to display
                        if (page == 1) {
                            adapter.clear()
                            adapter.add(result)
                            // The tip goes after at most four items: 10 results put it at index 4,
                            // while 2 results put it at index 2, after the last item.
                            adapter.add(
                                4.coerceAtMost(result.size),
                                ItemKind(
                                    getString(R.string.item_list_favorite_quicktip),
                                    R.drawable.gfx_heart_icon_small
                                )
                            )
                        } else {
                            // A later page is appended without another tip.
                            adapter.add(result)
                        }

                        // List contains items => Make it visible
                        binding!!.rvListItems.visibility = View.VISIBLE

                        // Hide progressBar
                        footerAdapter.clear()

                        // Remove error segment
                        binding!!.errorView.visibility = View.GONE

                        (parentFragment as? BrowseFragment)?.setSoldOutContainerVisible(true)
                        (parentFragment as? BrowseFragment)?.setSoldOutToggleChecked(true)
                    }

                }
            }
            else -> {
                with(fragment) {
                    (it as Boolean).let { nextPageLoading ->
                        if (nextPageLoading && fragment.isVisible && scrollListener?.currentPage == 1)
                            // A loading flag for page 2 or later does not show the spinner; the
                            // footer shows that progress instead.
                            spinnerLazy.value.show(binding!!.root)
                        else {
                            // Hide spinner
                            spinnerLazy.value.dismissLoading()
                        }
                    }
                }
            }
        }

    }

}
