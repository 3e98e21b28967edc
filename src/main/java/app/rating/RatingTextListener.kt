/*
 * Writes text, option toggles or the overall rating into the fragment's view-model state, as
 * chosen by textIndex. Indices 0 and 2 store text, 1 toggles a reason, and any other index sets
 * the rating. When the new rating crosses 3, every dependent answer is cleared first.
 */
package app.rating

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import app.feedback.reasons.FeedbackReason
import kotlinx.coroutines.launch
import xa.resetRatingAnswers

class RatingTextListener(
    private val fragment: RatingQuestionsFragment,
    private val textIndex: Int
): (Any?) -> Unit {
    /**
     * 0 writes the spent amount; every other index, in practice 2, writes the description.
     */
    private fun setTextInput(text: String) {
        val viewModel = fragment.viewModel
        when(textIndex) {
            0 -> viewModel.mutableSpentAmount.value = text
            else -> viewModel.mutableDescription.value = text
        }
    }

    override fun invoke(obj: Any?) {
        when(textIndex) {
            0 -> setTextInput(obj as String)
            1 -> {
                val reason = obj as FeedbackReason
                val viewModel = fragment.viewModel
                val oldOptionsState = viewModel.mutableOptions
                val oldOptions = oldOptionsState.value
                // A reason that is already present is removed, otherwise it is appended; the list
                // is replaced rather than mutated.
                if (oldOptions.contains(reason))
                    oldOptionsState.value =
                        oldOptions.filter({ it !== reason })
                else oldOptionsState.value =
                    oldOptions.plus(reason)
            }
            2 -> setTextInput(obj as String)
            else -> {
                val oldRating = obj as Int
                val viewModel = fragment.viewModel
                val ratingState = viewModel.mutableRating
                // Answers are reset only when the stored and incoming ratings fall on different
                // sides of 3: stored 4 and incoming 2 resets, stored 5 and incoming 4 does not.
                if (ratingState.value > 3 && oldRating <= 3 ||
                    ratingState.value <= 3 && oldRating > 3) {
                    viewModel.viewModelScope.launch {
                        resetRatingAnswers(viewModel)
                    }
                    viewModel.mutableOptions.value = listOf()
                    viewModel.mutableContentRating.value = null
                    viewModel.mutableServiceRating.value = null
                    viewModel.mutableContentReason.value = null
                    viewModel.mutableServiceReason.value = null
                    viewModel.mutableDescription.value = ""
                    viewModel.mutableShoppedBefore.value = null
                    viewModel.mutableSurpriseBag.value = null
                    viewModel.mutableBoughtAnythingElse.value = null
                    viewModel.mutableWouldBuyAgain.value = null
                }
                // This must come after the check, which needs the previous value; assigning
                // earlier would make both sides always match.
                ratingState.value = oldRating
            }
        }
    }
}
