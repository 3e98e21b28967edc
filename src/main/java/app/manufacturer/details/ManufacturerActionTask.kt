/*
 * Runs a pager action by callId: 0 loads the next page, and any other id shows an error reason,
 * with 1 carrying a retry action.
 */
package app.manufacturer.details

import errors.ErrorWithAction as ActionReason
import errors.GenericError as ClosedReason
import errors.NoConnectionError as IdleReason

class ManufacturerActionTask(val fragment: ManufacturerPager, val callId: Int) : Runnable {
    override fun run() {
        val lastUnlock = when (callId) {
            0 -> {
                val viewModel = fragment.getViewModel()
                val currentPageNumberLink = viewModel.page
                if (currentPageNumberLink > viewModel.maxPages) {
                    viewModel.isLastPage = true
                }
                viewModel.page = currentPageNumberLink + 1
                val viewModelX = fragment.getViewModel()
                // The load takes the page read before the increment, so page 3 loads page 3 and
                // leaves 4, even once isLastPage is set.
                viewModelX.loadNextPage(currentPageNumberLink, fragment.pagingManufacturerAdapter)
                return
            }
            1 -> ActionReason(FragmentActionLambda(fragment, 1))
            2 -> IdleReason
            else -> ClosedReason
        }
        ManufacturerPager.showReason(fragment,
                lastUnlock
        )
    }

}
