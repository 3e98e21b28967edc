package app.consent.state

import android.content.Context
import app.feedback.reasons.ConsentState
import app.search.empty.EmptyStateCondition

class ConsentValueHolder(context: Context) {
    var current: ConsentState = initialConsentState()
    var latest: ConsentState = initialConsentState()

    /** Whether the discover screen is shown for the first time since the app started. */
    var isFirstLoad = true

    /** Which empty state a search that found nothing under the current filters shows. */
    val emptyStateCondition: EmptyStateCondition
        get() = EmptyStateCondition(current)

    /** The holder of the filters and the discover screen's first-load flag. */
    fun getStore() = this

    /**
     * current is set before the handler runs and latest only after it. If the handler throws,
     * latest keeps the old value.
     */
    fun update(value: ConsentState) {
        current = value
        handleConsentStateChange(value)
        latest = value
    }

    /** Told of each reset with the cleared filters (the filter sheet's streams publish them). */
    val resetListeners = ArrayList<(ConsentState) -> Unit>()

    /** Clears the filters (the filter sheet's reset); the search text and the sort order stay. */
    fun reset() {
        update(ConsentState(searchText = current.searchText, sortByType = current.sortByType))
        resetListeners.forEach { it(current) }
    }

    /** A new start shows the lists unfiltered. */
    private fun initialConsentState() = ConsentState()

    /** The discover and browse lists were loaded under the old filters: both load again. */
    private fun handleConsentStateChange(value: ConsentState) {
        AppSettings.setPendingDiscoverRefresh(true)
        AppSettings.setPendingBrowseRefresh(true)
    }
}
