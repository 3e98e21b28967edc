package app.map.items

import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.discover.SearchBottomFragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import ext.defaultSearchRadius

/**
 * fragmentMode picks the host: 0 means the fragment is a BrowseListFragment, any other value a
 * SearchBottomFragment; a mismatch throws ClassCastException on the casts.
 */
class EndlessScrollListener(private val fragment: Fragment, footerAdapter: ItemAdapter<*>, private val fragmentMode: Int) : EndlessRecyclerOnScrollListener(footerAdapter) {

    /**
     * Callback method to be invoked when the RecyclerView has been scrolled. This will be
     * called after the scroll has completed.
     *
     *
     * This callback will also be called if visible item range changes after a layout
     * calculation. In that case, dx and dy will be 0.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx           The amount of horizontal scroll.
     * @param dy           The amount of vertical scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        when (fragmentMode) {
            0 -> {
                // Check if fragment is scrolled up or down
                if (dy < -10 || dy > 10) {
                    with(fragment as BrowseListFragment) {
                        trackImpressions()
                    }
                }
            }

            else -> {
                // Check if fragment is scrolled up or down
                if (dy < -10 || dy > 10) {
                    val fragment = fragment as SearchBottomFragment
                    SearchBottomFragment.trackImpressions(fragment)
                }
            }
        }

    }

    /**
     * Called when the next page should be loaded.
     *
     * @param currentPage The page to be requested next
     */
    override fun onLoadMore(currentPage: Int) {
        when (fragmentMode) {
            0 -> {
                with(fragment as BrowseListFragment) {
                    page = currentPage

                    // Show the refresh indicator while the first page loads
                    Handler().post {
                        // Posted so the refresh flag is set outside the scroll callback; binding
                        // may be null by then if the view was destroyed.
                        if (currentPage == 1) binding?.swipeRefreshLayout?.isRefreshing = true
                    }

                    // Browse mode pages 20 items per request, e.g. page 3 asks for the third block
                    // of 20.
                    browseViewModel.fetchListItems(defaultSearchRadius(), currentPage, 20)
                }
            }
            else -> {
                val fragment = fragment as SearchBottomFragment
                fragment.page = currentPage
                // Search mode loads only page 1, with up to 400 items; later pages only update the
                // page counter.
                if (currentPage == 1)
                    fragment.browseViewModel.fetchListItems(defaultSearchRadius(), currentPage, 400)
            }
        }

    }
}
