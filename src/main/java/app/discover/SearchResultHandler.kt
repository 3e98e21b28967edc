/*
 * Turns values from the search fragment's observers and impression tracker into changes on
 * SearchBottomFragment, with one behaviour per kind. Kind 0 records an impression, 1 appends
 * distance suggestions, 2 shows or dismisses the loading overlay and 3 shows the favourites
 * message. Any other kind shows an error, wrapping retryable errors so that retry resets the list.
 */
package app.discover

import app.feedback.reasons.ApiError2
import app.feedback.reasons.ApiError as ErrorRetryState
import settings.UnitSettings as UnitPreferences
import tracking.BucketImpression as Impression
import com.app.tgtg.R
import com.app.tgtg.customview.MessageBarView
import discover.browse.MaxDistanceItem
import com.mikepenz.fastadapter.GenericItem
import kotlin.jvm.internal.Lambda

// Handles the search screen's callbacks; kind selects which one.
class SearchResultHandler(
    private val fragment: SearchBottomFragment,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val impression = p1 as Impression
                fragment.browseViewModel.addImpression(impression)
            }
            1 -> {
                // The list must be non-null because of the !! below. An empty list adds nothing,
                // not even the header.
                val maxDistanceSuggestions = p1 as ArrayList<*>?
                if (maxDistanceSuggestions!!.isNotEmpty()) {
                    // The header number depends on the unit setting: 20 with the _mi string when
                    // imperial units are in use, and 30 with the _km string otherwise.
                    val maxDistanceText = if (UnitPreferences.usesImperialUnits) {
                        String.format(
                            fragment.getString(R.string.discover_search_max_distance_suggestions_mi),
                            20
                        )
                    } else {
                        String.format(
                            fragment.getString(R.string.discover_search_max_distance_suggestions_km),
                            30
                        )
                    }
                    fragment.adapter.add(listOf(MaxDistanceItem(maxDistanceText)))
                    fragment.adapter.add(maxDistanceSuggestions as List<GenericItem>)
                }
            }
            2 -> {
                val isLoadMoreEvent = (p1 as Boolean?)!!
                // The overlay is shown only for true while the fragment is visible and on page 1.
                // For example, true on page 2, true with no scroll listener, or false all dismiss
                // it.
                if (isLoadMoreEvent && fragment.isVisible) {
                    if (fragment.filterPairs?.currentPage == 1) {
                        fragment.loadingView.value.show(fragment.binding!!.root)
                    } else {
                        fragment.loadingView.value.dismissLoading()
                    }
                } else {
                    fragment.loadingView.value.dismissLoading()
                }
            }
            3 -> {
                val added = p1 as Boolean
                // Only a true value shows the message. The bar is looked up in the activity's
                // views, and a missing bar is skipped.
                if (added) {
                    (fragment.requireParentFragment() as DiscoverFragment)
                        .requireActivity()
                        .findViewById<MessageBarView?>(R.id.discoverMessageBar)
                        ?.showAddedToFavorites()
                }
            }
            else -> {
                // A retryable error is replaced by a new ErrorRetryState whose action calls
                // resetList. Any other error is shown as it is.
                val error = p1 as ApiError2
                when (error) {
                    is ErrorRetryState ->
                        fragment.showError(
                            ErrorRetryState { fragment.resetList() }
                        )
                    else ->
                        fragment.showError(error)
                }
            }
        }
    }
}
