/*
 * Waits a fixed 500 ms, then refreshes the current page.
 */
package app.browse

internal suspend fun delayedRefresh(fragment: BrowseFragment) {
    kotlinx.coroutines.delay(500)
    fragment.refreshCurrentPage()
}
