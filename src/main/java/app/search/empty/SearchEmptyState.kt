package app.search.empty

import androidx.annotation.StringRes
import app.feedback.reasons.ConsentState
import com.app.tgtg.R

/**
 * What the search list shows when a search finds no store: a title, a description and, where
 * something can be undone to find more, a button running [action].
 */
sealed class SearchEmptyState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonText: Int?,
    val action: (() -> Any?)?,
)

/** Filters are on: the button clears them. */
class PrimaryEmptyState(action: () -> Any?) : SearchEmptyState(
    R.string.discover_search_empty_filters_title,
    R.string.discover_search_empty_filters_description,
    R.string.discover_search_empty_filters_button,
    action,
)

/** Only a search text is on: the button clears it. */
class SecondaryEmptyState(action: () -> Any?) : SearchEmptyState(
    R.string.discover_search_empty_search_title,
    R.string.discover_search_empty_search_description,
    R.string.discover_search_empty_search_button,
    action,
)

/** Neither: there are no stores around to find. */
object DefaultEmptyState : SearchEmptyState(
    R.string.discover_search_no_stores_title,
    R.string.discover_search_no_stores_description,
    null,
    null,
)

/**
 * Which empty state a search that found nothing under [filters] shows: primary while filters are
 * on, secondary while only a search text is.
 */
class EmptyStateCondition(private val filters: ConsentState) {
    fun isPrimary(): Boolean = filters.hasActiveFilters()

    fun isSecondary(): Boolean = !filters.hasActiveFilters() && filters.hasSearch()
}
