/*
 * Suspends for delay milliseconds, then refreshes the fragment's current page.
 */
package app.browse

suspend fun delayedFragmentCall(delay: Long, fragment: BrowseFragment) {
    kotlinx.coroutines.delay(delay)
    fragment.refreshCurrentPage()
}
