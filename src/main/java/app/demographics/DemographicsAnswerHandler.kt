/*
 * Receives an answer from a demographics question and starts a job on the fragment view model's
 * viewModelScope that matches kind: 0 for a UserGender, 1 for a String, and any other value for
 * DietaryPreferences. Each branch casts the answer, launches through CoroutineUtils, then calls
 * onAnswered.
 */
package app.demographics

import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import androidx.lifecycle.viewModelScope
import app.demographics.coroutines.UpdateDietaryPreferencesJob
import app.demographics.coroutines.UpdateGenderJob
import app.demographics.coroutines.UpdateStringDemographicsJob
import app.consent.state.CoroutineUtils

class DemographicsAnswerHandler(
    private val fragment: DemographicsQuestionsFragment,
    private val onAnswered: () -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(answer: Any?) {
        when (kind) {
            0 -> {
                // A null answer, or one of another type, makes this cast throw, so no job is
                // launched and onAnswered is not called; the same holds for the other two
                // branches.
                val gender = answer as UserGender
                val vm = fragment.getViewModel()
                CoroutineUtils.launch(vm.viewModelScope, null, null, UpdateGenderJob(vm, gender, null), 3)
                onAnswered()
            }
            1 -> {
                val answerText = answer as String
                val vm = fragment.getViewModel()
                CoroutineUtils.launch(vm.viewModelScope, null, null, UpdateStringDemographicsJob(vm, answerText, null), 3)
                onAnswered()
            }
            else -> {
                val preference = answer as DietaryPreferences
                val vm = fragment.getViewModel()
                CoroutineUtils.launch(vm.viewModelScope, null, null, UpdateDietaryPreferencesJob(vm, preference, null), 3)
                onAnswered()
            }
        }
    }
}
