/*
 * Builds the rating questions screen inside a ConstraintLayout: the headerRef item at the top, a
 * progress bar and a horizontal pager below it, and a bottom bar pinned to the bottom. The pager's
 * current page drives the step number, the progress fraction and which answer flow decides whether
 * next is disabled. It also drives whether the bottom bar gets the how-much-spent flag. The rating
 * is read from the view model's ratingState and written back through setRating.
 */
package app.rating

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import bottombar.QuestionsBottomBar
import com.app.tgtg.activities.rating.RatingViewModel
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.Order
import com.google.android.gms.internal.measurement.q3_2
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import questions.QuestionType

@SuppressLint("UnusedBoxWithConstraintsScope")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ConstraintLayoutScope.QuestionsContent(
  onClose: () -> Unit,
  order: Order,
  fragment: RatingQuestionsFragment,
  pager: PagerState,
  onNextPressed: () -> Unit,
  answerState: MutableState<Boolean>,
  questionCount: Int,
  onFinish: () -> Unit,
  isEnabled: State<Boolean>,
  onAnswerChange: MutableState<Boolean>,
  focusRequester: FocusRequester
) {
  // Start from a clean constraint set before declaring the references
  reset()
  // The pager stretches from the bottom of headerRef to the top of bottomBarRef, and the progress
  // box sits between headerRef and the pager.
  val (headerRef, progressRef, pagerRef, bottomBarRef) = createRefs()

  val headerModifier = Modifier.constrainAs(headerRef) {
    top.linkTo(parent.top)
  }
  val name = order.storeNameAndBranch ?: ""
  val ratingValue: Int = fragment.viewModel.ratingState.collectAsState().value
  // The step is one-based, so page 0 shows as step 1.
  val step: Int = pager.currentPage + 1
  val isStarEnabled: Boolean = isEnabled.value
  // The arguments follow the order of BottomBarContent's fields, and the two trailing zeros fill
  // its changed and defaults slots.
  q3_2.c(
    headerModifier,
    name,
    ratingValue,
    step,
    { onNextPressed() },
    { rating: Int -> fragment.viewModel.setRating(rating) },
    { fragment.requireActivity().finish() },
    isStarEnabled,
    currentComposer,
    0,
    0
  )

  BoxWithConstraints(
    modifier = Modifier
      .fillMaxWidth()
      .constrainAs(progressRef) {
        top.linkTo(headerRef.bottom)
        bottom.linkTo(pagerRef.top)
        // Gone removes the progress slot from the layout when answerState is false. Separately,
        // onAnswerChange decides whether the indicator is drawn inside the box.
        visibility = if (answerState.value) Visibility.Visible else Visibility.Gone
      }
      .zIndex(1f)
  ) {
    if (onAnswerChange.value) {
      // For example, on page 1 of 5 questions, progress is (1 + 1) / 5 = 0.4.
      LinearProgressIndicator(
        progress = (pager.currentPage + 1).toFloat() / questionCount,
        modifier = Modifier.fillMaxWidth()
      )
    }
  }

  // The questions list is indexed by currentPage below, so pageCount has to stay within the size
  // of that list.
  HorizontalPager(
    pageCount = questionCount,
    modifier = Modifier
      .constrainAs(pagerRef) {
        top.linkTo(headerRef.bottom)
        bottom.linkTo(bottomBarRef.top)
        // fillToConstraints gives the pager exactly the height left between headerRef and
        // bottomBarRef.
        height = Dimension.fillToConstraints
      }
      .fillMaxSize()
      .clip(RectangleShape),
    state = pager,
    verticalAlignment = Alignment.Top
  ) { page ->
    fragment.QuestionPage(page, focusRequester, onFinish)
  }

  val bottomBarModifier = Modifier.constrainAs(bottomBarRef) {
    bottom.linkTo(parent.bottom)
  }
  val model: RatingViewModel = fragment.viewModel
  val question: QuestionType = model.questions.value[pager.currentPage]
  // Emits true while the current question has no answer yet
  val answerMissing: Flow<Boolean> = when (question.ordinal) {
    // The choice is made by enum ordinal. Ordinal 0 needs both the answer and its comment
    // non-null, and ordinal 4 counts as missing while fifthAnswer is empty. The other ordinals
    // wrap the answer's value as read during this composition, and any ordinal above 9 throws.
    0 -> combine(model.firstAnswer, model.firstAnswerComment) { answer, comment ->
      answer == null || comment == null
    }
    1 -> flowOf(model.secondAnswer.value == null)
    2 -> flowOf(model.thirdAnswer.value == null)
    3 -> flowOf(model.fourthAnswer.value == null)
    4 -> model.fifthAnswer.map { it.isEmpty() }
    5 -> flowOf(model.sixthAnswer.value == null)
    6 -> flowOf(model.seventhAnswer.value == null)
    7 -> flowOf(model.eighthAnswer.value == null)
    8 -> flowOf(model.ninthAnswer.value == null)
    9 -> flowOf(model.tenthAnswer.value == null)
    else -> throw NoWhenBranchMatchedException()
  }
  // The initial value is true, so next stays disabled until the flow emits.
  val isNextDisabled: Boolean = answerMissing.collectAsState(initial = true).value
  // For example, page 4 of 5 questions gives 4 + 1 == 5, so this is the last question.
  val isLast: Boolean = (pager.currentPage + 1) == questionCount
  // The bottom bar's next action calls onFinish.
  val onNext: () -> Unit = { onFinish() }

  // The value is false until the single-value flow is collected, and then it reports whether the
  // current question is HOW_MUCH_SPENT.
  val isHowMuchSpent: Boolean = flowOf(
    fragment.viewModel.questions.value[pager.currentPage] == QuestionType.HOW_MUCH_SPENT
  ).collectAsState(initial = false).value
  QuestionsBottomBar(bottomBarModifier, isNextDisabled, isLast, onNext, isHowMuchSpent)
}
