/*
 * Handles a tap on next by clearing focus first, so an edited field loses it. It then launches
 * NextQuestionCoroutine in the given scope, so the page animation and thanks delays run without
 * blocking the caller.
 */
package app.rating

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
fun OnNextClick(
  focusManager: FocusManager,
  coroutineScope: CoroutineScope,
  fragment: RatingQuestionsFragment,
  pager: PagerState,
  spinnerState: MutableState<Boolean>,
  contentState: MutableState<Boolean>
) {
  focusManager.clearFocus()
  // The coroutine lives as long as coroutineScope, so cancelling that scope stops the scroll or
  // navigation partway.
  coroutineScope.launch {
    NextQuestionCoroutine(
      fragment,
      pager,
      spinnerState,
      contentState
    )
  }
}
