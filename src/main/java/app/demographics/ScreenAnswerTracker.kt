/*
 * Logs a demographics answer as a tracking event through the fragment's view model, tagged with
 * the current screens value and the chosen answer string. All four kind branches run the same
 * steps, so kind has no effect on the event. invoke only forwards to logAnswer, so the class can
 * be passed wherever a String callback is expected.
 */
package app.demographics

import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import tracking.EventParam
import tracking.TrackingAction
import vm.s0_2

class ScreenAnswerTracker(
    private val fragment: DemographicsQuestionsFragment,
    private val screens: DemographicsScreens,
    private val kind: Int
) : (String) -> Unit {

    fun logAnswer(value: String) {
        when (kind) {
            0 -> {
                val trackingService = fragment.getViewModel()
                val action = TrackingAction.TEMP_ACTION_DEMOGRAPHICS_QUESTION
                // The QUESTION parameter holds the string form of screens, as produced by its
                // toString, and ACTION holds the value passed in, unchanged.
                val params = s0_2.g(
                    Pair(EventParam.QUESTION, screens.toString()),
                    Pair(EventParam.ACTION, value)
                )
                // The view model is looked up again on every answer, because getViewModel is
                // called inside each branch rather than stored.
                trackingService.trackEvent(action, params)
            }
            1 -> {
                val trackingService = fragment.getViewModel()
                val action = TrackingAction.TEMP_ACTION_DEMOGRAPHICS_QUESTION
                val params = s0_2.g(
                    Pair(EventParam.QUESTION, screens.toString()),
                    Pair(EventParam.ACTION, value)
                )
                trackingService.trackEvent(action, params)
            }
            2 -> {
                val trackingService = fragment.getViewModel()
                val action = TrackingAction.TEMP_ACTION_DEMOGRAPHICS_QUESTION
                val params = s0_2.g(
                    Pair(EventParam.QUESTION, screens.toString()),
                    Pair(EventParam.ACTION, value)
                )
                trackingService.trackEvent(action, params)
            }
            else -> {
                val trackingService = fragment.getViewModel()
                val action = TrackingAction.TEMP_ACTION_DEMOGRAPHICS_QUESTION
                val params = s0_2.g(
                    Pair(EventParam.QUESTION, screens.toString()),
                    Pair(EventParam.ACTION, value)
                )
                trackingService.trackEvent(action, params)
            }
        }
    }

    override fun invoke(answer: String) {
        logAnswer(answer)
    }
}
