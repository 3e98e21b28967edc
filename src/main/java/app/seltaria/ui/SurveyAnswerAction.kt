/*
 * Mode 0 reports an answer to question 1 with no answer code; any other mode reports question 2
 * together with the code of the selected DistanceAnswer.
 */
package app.seltaria.ui

import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer
import tracking.EventParam
import tracking.TrackingAction

/** Tracks the survey answer and then calls [onDone]. */
class SurveyAnswerAction(
  private val activity: SeltaRiaItemActivity,
  private val onDone: () -> Unit,
  private val mode: Int,
) : () -> Unit {
  override operator fun invoke() {
    when (mode) {
      0 -> {
        activity.viewModel.trackEvent(
            TrackingAction.TEMP_ACTION_FLASH_SALES_QUESTION,
            mapOf(
                Pair(EventParam.ACTION, "answer"),
                Pair(EventParam.QUESTION, 1))
            )
        // onDone runs only after trackEvent returns.
        onDone()
      }
      else -> {
        activity.viewModel.trackEvent(
            TrackingAction.TEMP_ACTION_FLASH_SALES_QUESTION,
            mapOf(
                Pair(EventParam.ACTION, "answer"),
                Pair(EventParam.ANSWER, (activity.viewModel.selectedItem.value as DistanceAnswer?)?.code),
                Pair(EventParam.QUESTION, 2)
                )
            )
        onDone()
      }
    }
  }
}
