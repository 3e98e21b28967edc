/*
 * run suspends while collecting the activity's state flow, binding each emitted state to the views
 * through a new TermsContentCoroutine.
 */
package app.login.terms

import com.app.tgtg.activities.login.terms.TermsAccessActivity
import kotlinx.coroutines.flow.collectLatest

class CollectTermsCoroutine(val activity: TermsAccessActivity) {
    suspend fun run() {
        activity.stateFlow.collectLatest { state ->
            TermsContentCoroutine(activity).run(state)
        }
    }
}
