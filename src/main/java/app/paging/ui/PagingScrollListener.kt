/*
 * Watches a linear RecyclerView's scrolling for either a FavoritesFragment or a ManufacturerPager
 * host. It reports noticeable vertical scrolls to that host and requests the next page once the
 * end of the list is on screen. The host is reached through two casts: the callback as
 * HostBinding, chosen by its position, and this listener as LinearItemsSpec, chosen by its kind.
 * In both, 0 means the favorites fragment and any other value means the manufacturer pager. The
 * host's view model supplies the isLoading and isLastPage flags that gate paging, and page
 * requests are posted to the main looper instead of running inside the scroll callback.
 */
package app.paging.ui

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites.FavoritesFragment
import app.favorites.FavoritesRunnable
import app.favorites.HostBinding
import app.favorites.LinearItemsSpec
import app.manufacturer.details.ManufacturerActionTask
import app.manufacturer.details.ManufacturerPager

abstract class PagingScrollListener(
    visibleThreshold: Int,
    layoutManager: LinearLayoutManager,
    callback: ItemBinding?
) : RecyclerView.OnScrollListener() {
    /**
     * Minimum total item count before paging may start; with a threshold of 10, a list of 6 never
     * triggers a page request.
     */
    private val visibleThreshold: Int

    val layoutManager: LinearLayoutManager

    val callback: ItemBinding?

    init {
        this.visibleThreshold = visibleThreshold
        this.layoutManager = layoutManager
        this.callback = callback
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val linearLayoutManager: LinearLayoutManager = this.layoutManager
        val visibleCount: Int = linearLayoutManager.childCount
        val totalCount: Int = linearLayoutManager.itemCount
        // Returns -1 when no row is laid out, and the paging check below excludes that case.
        val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        // only noticeable vertical scrolling is reported to the callback
        if (dy < -10 || dy > 10) {
            if (this.callback != null) {
                // A non-null callback must be a HostBinding, or this cast throws.
                val scrollCallback = this.callback as HostBinding
                val callbackHost = scrollCallback.host
                when (scrollCallback.position) {
                    0 -> FavoritesFragment.onListScrolled(callbackHost as FavoritesFragment)
                    else -> ManufacturerPager.onListScrolled(callbackHost as ManufacturerPager)
                }
            }
        }
        // Every subclass must be a LinearItemsSpec, or this cast throws on the first
        // scroll.
        val listener = this as LinearItemsSpec
        val host = listener.host
        val kind = listener.kind
        val loading: Boolean = when (kind) {
            0 -> (host as FavoritesFragment).viewModel.isLoading
            else -> (host as ManufacturerPager).viewModel.isLoading
        }
        if (!loading) {
            val lastPage: Boolean = when (kind) {
                0 -> (host as FavoritesFragment).viewModel.isLastPage
                else -> (host as ManufacturerPager).viewModel.isLastPage
            }
            // Fires once the last row is on screen; for example, 20 items with the first visible
            // at 15 and 5 visible gives 20 >= 20.
            if (!lastPage && (visibleCount + firstVisibleItemPosition) >= totalCount && firstVisibleItemPosition >= 0 && totalCount >= this.visibleThreshold) {
                when (kind) {
                    0 -> {
                        val fragment = host as FavoritesFragment
                        // In this branch isLoading is read but not set before posting.
                        if (fragment.viewModel.isLoading == false) {
                            Handler(Looper.getMainLooper()).post(
                                FavoritesRunnable(
                                    fragment,
                                    1
                                )
                            )
                        }
                    }
                    else -> {
                        val manufacturerPager = host as ManufacturerPager
                        if (manufacturerPager.viewModel.isLoading == false) {
                            // The flag is set before posting, so scroll events that arrive before
                            // the task runs fail the isLoading check and post nothing.
                            manufacturerPager.viewModel.isLoading = true
                            Handler(Looper.getMainLooper()).post(
                                ManufacturerActionTask(
                                    manufacturerPager,
                                    0
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
