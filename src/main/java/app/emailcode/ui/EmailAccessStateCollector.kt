/*
 * Keeps the email sign-in screen's header and content in step with the activity's state flow,
 * suspending for as long as it collects.
 */
package app.emailcode.ui

import app.activities.base.MainState
import app.util.ViewUtils
import com.app.tgtg.activities.login.email.EmailAccessActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EmailAccessStateCollector(private val activity: EmailAccessActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished block when a newer state arrives, so the header and
        // content always show the latest state.
        activity.stateFlow.collectLatest { state: MainState ->
            val emailAccessActivity = activity
            val header = emailAccessActivity.binding!!.header
            ViewUtils.bindHeader(header, state.headerState)
            ViewUtils.bindContent(emailAccessActivity.binding!!.content, state.contentState)
        }
    }
}
