/*
 * Takes a rating or a feedback reason from a question and stores it in one of four view-model
 * state holders chosen by selectionIndex. It then runs onDone 500 milliseconds later in the
 * fragment's lifecycleScope, so onDone is dropped if that scope is cancelled first. invoke picks
 * rating or reason by index, and each helper then picks the content or the service field.
 */
package app.rating

import androidx.lifecycle.lifecycleScope
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import app.feedback.reasons.FeedbackReason
import kotlinx.coroutines.launch

class RatingSelectionListener(
    private val fragment: RatingQuestionsFragment,
    private val onDone: () -> Unit,
    private val selectionIndex: Int
): (Any?) -> Unit {
    /**
     * Reached only for indices 0 and 2: 0 writes the content rating, 2 the service rating.
     */
    private fun setRatingAndDelay(rating: Int) {
        when(selectionIndex) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.mutableContentRating.value = rating
                val lifecycleScope = fragment.lifecycleScope
                lifecycleScope.launch {
                    DelayedCallbackOne(onDone)
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.mutableServiceRating.value = rating
                val lifecycleScope = fragment.lifecycleScope
                lifecycleScope.launch {
                    DelayedCallbackThree(onDone)
                }
            }
        }
    }

    /**
     * Reached for every index except 0 and 2: 1 writes the content reason, any other, such as 3,
     * the service reason.
     */
    private fun setReasonAndDelay(reason: FeedbackReason) {
        when(selectionIndex) {
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.mutableContentReason.value = reason
                val lifecycleScope = fragment.lifecycleScope
                lifecycleScope.launch {
                    DelayedCallbackTwo(onDone)
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.mutableServiceReason.value = reason
                val lifecycleScope = fragment.lifecycleScope
                lifecycleScope.launch {
                    DelayedCallbackFour(onDone)
                }
            }
        }
    }

    /**
     * obj must be an Int for 0 and 2 and a FeedbackReason otherwise, or the cast throws before any
     * state changes.
     */
    override fun invoke(obj: Any?) = when(selectionIndex) {
        0, 2 -> setRatingAndDelay(obj as Int)
        else -> setReasonAndDelay(obj as FeedbackReason)
    }
}
