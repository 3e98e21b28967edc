/*
 * Moves the pager back one page, or two when the previous question is not enabled. It does nothing
 * when the pager cannot scroll backward.
 */
package app.rating

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

@OptIn(ExperimentalFoundationApi::class)
suspend fun PreviousQuestionCoroutine(
  fragment: RatingQuestionsFragment,
  pager: PagerState
) {
  // Skip the previous page when its question is not enabled
  if (pager.canScrollBackward)
    if (fragment.viewModel.isQuestionEnabled(pager.currentPage - 1)) {
      pager.animateScrollToPage(pager.currentPage - 1)
    } else {
      // For example, from page 3 with page 2 not enabled, this lands on page 1.
      pager.animateScrollToPage(pager.currentPage - 2)
    }
}
