/*
 * Stores one fixed yes/no answer on the rating fragment's view model, chosen by the action index
 * given at construction, and then calls onDone at once. Each invocation writes the same boolean to
 * the same state holder, so repeated calls change nothing after the first except for running
 * onDone again.
 */
package app.rating

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment

class RatingAnswerAction(
    private val fragment: RatingQuestionsFragment,
    private val onDone: () -> Unit,
    private val actionIndex: Int
): () -> Unit {
    /**
     * 1, 3 and 5 store true and 2, 4 and 6 store false for shopped-before, surprise-bag and
     * bought-anything-else; 0 stores false for would-buy-again, and every other index, such as 7
     * or -1, stores true there.
     */
    private fun applyAnswer() = when(actionIndex) {
        0 -> {
            val viewModel = fragment.viewModel
            viewModel.mutableWouldBuyAgain.value = false
            onDone()
        }
        1 -> {
            val viewModel = fragment.viewModel
            viewModel.mutableShoppedBefore.value = true
            onDone()
        }
        2 -> {
            val viewModel = fragment.viewModel
            viewModel.mutableShoppedBefore.value = false
            onDone()
        }
        3 -> {
            val viewModel = fragment.viewModel
            viewModel.mutableSurpriseBag.value = true
            onDone()
        }
        4 -> {
            val viewModel = fragment.viewModel
            viewModel.mutableSurpriseBag.value = false
            onDone()
        }
        5 -> {
            val viewModel = fragment.viewModel
            viewModel.mutableBoughtAnythingElse.value = true
            onDone()
        }
        6 -> {
            val viewModel = fragment.viewModel
            viewModel.mutableBoughtAnythingElse.value = false
            onDone()
        }
        else -> {
            val viewModel = fragment.viewModel
            viewModel.mutableWouldBuyAgain.value = true
            onDone()
        }
    }

    override fun invoke() = applyAnswer()
}
