/*
 * Runs as a suspend step that either moves answers on by one page or, when answers.a() is false,
 * finishes the flow by setting both flags and navigating to the thanks fragment.
 */
package app.demographics

import com.app.tgtg.R
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import androidx.navigation.fragment.findNavController
import app.dispatch.z_2
import m0.f1_2
import pn.d0_2
import pn.m0_2

class DemographicsNavigationCoroutine(
    private val answers: z_2,
    private val loadingFlag: f1_2<Boolean>,
    private val timeoutFlag: f1_2<Boolean>,
    private val fragment: DemographicsQuestionsFragment
) : suspend (d0_2) -> Unit {

    override suspend fun invoke(scope: d0_2) {
        if (answers.a()) {
            // For example, with k() returning 2, g receives 3.
            val step = answers.k() + 1
            z_2.g(answers, step)
            return
        }
        // Last page: raise both flags 600 ms apart, then open the thanks screen
        loadingFlag.value = true
        m0_2.a(600L)
        timeoutFlag.value = true
        m0_2.a(600L)
        fragment.findNavController().navigate(R.id.toThanksFragment, null)
    }
}
