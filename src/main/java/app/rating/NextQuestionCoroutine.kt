/*
 * Moves the rating question pager forward by one page, or by two when the next question is not
 * enabled. Once the pager cannot scroll forward, it hands off to ThanksNavigation instead of
 * scrolling.
 */
package app.rating

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

@OptIn(ExperimentalFoundationApi::class)
suspend fun NextQuestionCoroutine(
  fragment: RatingQuestionsFragment,
  pager: PagerState,
  showSpinner: MutableState<Boolean>,
  showContent: MutableState<Boolean>
) {
  // On the last page no scroll happens, and the spinner and content states go to the thanks
  // sequence.
  if (!pager.canScrollForward) {
    ThanksNavigation(showSpinner, showContent, fragment)
  } else {
    // Skip the next page when its question is not enabled
    if (fragment.viewModel.isQuestionEnabled(pager.currentPage + 1)) {
      pager.animateScrollToPage(pager.currentPage + 1)
    }
    else {
      // For example, from page 2 with question 3 not enabled, this animates straight to page 4.
      pager.animateScrollToPage(pager.currentPage + 2)
    }
  }
}
