package xa

import com.app.tgtg.activities.rating.RatingViewModel

/**
 * Clears the spent amount answer when the overall rating crosses the 3/4 boundary (the caller
 * clears the other answers itself).
 */
suspend fun resetRatingAnswers(viewModel: RatingViewModel) {
    viewModel.mutableSpentAmount.emit("")
}
