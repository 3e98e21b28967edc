// R8 short name of androidx.compose.foundation.pager.PagerState as the demographics survey's compiled
// bodies use it: a pager of a fixed number of pages (the survey's questions); a() is canScrollForward,
// k() currentPage, z_2.g(state, page) animateScrollToPage.
package app.dispatch

import androidx.compose.foundation.pager.PagerState

/** The state of a pager of [pages] pages, starting on the first. */
class z_2(private val pages: Int) : PagerState() {
    override val pageCount: Int get() = pages

    /** Whether a page follows the current one. */
    fun a(): Boolean = canScrollForward

    /** The page shown. */
    fun k(): Int = currentPage

    companion object {
        /** Moves [state] to [page], animated. */
        @JvmStatic
        suspend fun g(state: z_2, page: Int) = state.animateScrollToPage(page)
    }
}
