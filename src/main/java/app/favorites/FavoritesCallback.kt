/*
 * Routes the favourites screen's callbacks into its fragment, and kind decides what the untyped
 * argument means. Kind 0 is an impression to track, 1 a loaded page of list rows, 2 and 4 a
 * visibility flag, 3 an API error, 5 a title, and any other kind a tap that opens Discover. Each
 * branch casts the argument to its own type, so a value of the wrong type throws
 * ClassCastException. Branches that touch views read fragment.binding, which is null once the view
 * is gone.
 */
package app.favorites

import android.view.View
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.listeners.FavoritesForSaleListener
import app.feedback.reasons.ApiError2
import errors.FavoritesError
import app.ui.Destination
import app.ui.MainActivityNavigator
import tracking.BucketImpression
import app.paging.ui.ListItem

class FavoritesCallback(
    val fragment: FavoritesFragment,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Kind 2 shows or dismisses the loading overlay. Kind 4 reaches the other branch and sets the
     * main activity's favourites icon. A null flag throws on !! in either branch.
     */
    fun updateVisibility(show: Boolean?) {
        when (kind) {
            2 -> {
                if (show!! && fragment.isVisible) {
                    fragment.loadingController.value.show(fragment.view)
                } else {
                    fragment.loadingController.value.dismissLoading()
                }
            }
            else -> {
                // Nothing happens unless the activity implements FavoritesForSaleListener, and it
                // is then also cast to MainActivity.
                if (fragment.requireActivity() is FavoritesForSaleListener) {
                    val activity = fragment.requireActivity() as FavoritesForSaleListener
                    (activity as MainActivity).updateFavoritesIcon(show!!)
                }
            }
        }
    }

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val impression = o as BucketImpression
                fragment.viewModel.impressionTracker.trackImpression(impression)
            }
            1 -> {
                val items = o as List<*>
                // Stops the refresh indicator only while the binding is still present.
                fragment.binding?.swipeRefreshLayout?.isRefreshing = false
                // An empty result changes the screen only on page 1, where the empty state is
                // shown. Empty later pages leave the list as it is.
                if (items.isNotEmpty()) {
                    if (fragment.binding != null) {
                        val adapter = fragment.favoritesAdapter
                        adapter.removeLoading()
                        @Suppress("UNCHECKED_CAST")
                        adapter.addAll(items as MutableList<ListItem>)
                        fragment.binding!!.favoritesList.visibility = View.VISIBLE
                        fragment.updateReferralCard(true)
                        // Marks loading when the page came back short or the counter reached
                        // prefetchDistance. For example, 12 items with pageSize 20 does this, and
                        // so does page 3 with prefetchDistance 3.
                        if (items.size < fragment.viewModel.pageSize || fragment.viewModel.page >= fragment.viewModel.prefetchDistance) {
                            fragment.viewModel.isLoadingPage = true
                        }
                        fragment.binding!!.emptyFavoritesBinding.contentLayout.visibility = View.GONE
                        fragment.binding!!.textView.visibility = View.VISIBLE
                        fragment.binding!!.favoritesList.visibility = View.VISIBLE
                        fragment.updateReferralCard(true)
                        fragment.trackScreenView(false)
                    }
                } else {
                    val page = fragment.viewModel.page
                    if (page == 1) {
                        fragment.showEmptyState()
                    }
                }
            }
            2 -> updateVisibility(o as Boolean?)
            3 -> {
                val error = o as ApiError2
                // A FavoritesError is replaced by one carrying FavoritesLazyInit kind 1, which
                // shows content and refreshes the list when invoked.
                if (error is FavoritesError) {
                    fragment.showError(FavoritesError(FavoritesLazyInit(fragment, 1)))
                } else {
                    fragment.showError(error)
                }
            }
            4 -> updateVisibility(o as Boolean?)
            5 -> {
                val title = o as String
                fragment.binding!!.textView.text = title
            }
            else -> {
                val it = o as View
                // Opens Discover through the main activity navigator with no transition animation.
                val navigator = MainActivityNavigator(fragment.requireActivity())
                navigator.destination = Destination.DISCOVER
                navigator.animateTransition = false
                navigator.start()
            }
        }
    }
}
