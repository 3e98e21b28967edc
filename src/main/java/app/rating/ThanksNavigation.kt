/*
 * Ends the rating flow. It raises showSpinner, waits 600 ms, raises showContent, waits another 600
 * ms, then submits the rating and navigates to the thanks destination.
 */
package app.rating

import androidx.compose.runtime.MutableState
import com.app.tgtg.R
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay

suspend fun ThanksNavigation(
  showSpinner: MutableState<Boolean>,
  showContent: MutableState<Boolean>,
  fragment: RatingQuestionsFragment
) {
  showSpinner.value = true
  delay(600L)
  showContent.value = true
  delay(600L)
  // The submit runs only after both delays, so cancelling the caller's scope during them skips
  // both submission and navigation.
  fragment.submitRating(true)
  fragment.findNavController().navigate(R.id.toThanksFragment, null)
}
