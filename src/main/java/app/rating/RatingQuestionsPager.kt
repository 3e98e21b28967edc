/*
 * Lays out the rating screen as one column: the star header, a pager of questions the user cannot
 * swipe, a status mark, and Back and Next buttons. The pager's page count is read from the view
 * model's question list, so a new list changes how many pages there are. Next, whether tapped or
 * called by a question page, goes through OnNextClick with the shared spinner and check flags, and
 * those flags also disable Next. Back runs PreviousQuestionCoroutine in the composition's scope.
 */
package app.rating

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.app.tgtg.R
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import holder.EventObserver
import kotlinx.coroutines.launch
import starquestions.StarQuestionHeaders
import stars.StarRatingQuestion

/**
 * The rating screen's questions: the overall stars (a change across 3 swaps the questions, see
 * RatingTextListener), one page a question of the view model's list, moved by the answers and by
 * Back and Next (not by swiping), and the spinner and the check ThanksNavigation shows before the
 * thanks page. [question] draws page n and moves on with the given callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RatingQuestionsPager(
    fragment: RatingQuestionsFragment,
    question: @Composable (page: Int, onNavigate: () -> Unit) -> Unit
) {
    val viewModel = fragment.viewModel
    val questions by viewModel.questionTypes.collectAsState()
    val rating by viewModel.rating.collectAsState()
    // The count lambda reads questions.size whenever the pager asks for it, so a changed question
    // list resizes the same remembered pager state.
    val pager = rememberPagerState { questions.size }
    // Both flags are handed to OnNextClick, which sets them; the when below shows the check when
    // both are true.
    val showSpinner = remember { mutableStateOf(false) }
    val showContent = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Every question page and the Next button get this same lambda, so answering a question and
    // tapping Next move on the same way.
    val onNext = { OnNextClick(focusManager, scope, fragment, pager, showSpinner, showContent) }

    // A destination event from the view model opens the thanks page.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once while the screen stays composed, so recomposition does
        // not set up the collector again.
        RatingFeedbackCollector(fragment, EventObserver { fragment.findNavController().navigate(R.id.toThanksFragment) })
    }

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        StarRatingQuestion(StarQuestionHeaders(R.string.order_rating_overall_post_rating), rating, RatingTextListener(fragment, 3))
        HorizontalPager(
            state = pager,
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            question(page, onNext)
        }
        when {
            // The first true branch wins: the check mark beats the spinner, and with both flags
            // false nothing is shown.
            showContent.value -> Text(text = "\u2713", modifier = Modifier.align(Alignment.CenterHorizontally))
            showSpinner.value -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The launch is tied to the composition's scope and is cancelled if the screen leaves
            // composition.
            TextButton(onClick = { scope.launch { PreviousQuestionCoroutine(fragment, pager) } }) {
                Text(text = stringResource(R.string.order_rating_back))
            }
            // Next is disabled while the spinner shows, so a second tap cannot start another
            // OnNextClick during that wait.
            Button(onClick = onNext, enabled = !showSpinner.value) {
                Text(text = stringResource(R.string.order_rating_next))
            }
        }
    }
}
