/*
 * Collects the activity's state flow and, for each state, binds its header part to the header view
 * and its content part to the scroll container. collectLatest cancels unfinished binding of an
 * older state when a newer one arrives. The function suspends until the flow ends or its coroutine
 * is cancelled.
 */
package app.emailcode.ui

import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import kotlinx.coroutines.flow.collectLatest
import app.util.ViewUtils

suspend fun collectStates(activity: EmailCodeAccessActivity): Unit {
    val flow = activity.stateFlow
    flow.collectLatest { state ->
        val binding = activity.binding!!

        val header = binding.thumbnailView as ConstraintLayout
        val holder = state.headerState
        ViewUtils.bindHeader(header, holder)

        val scroll = binding.scrollContainer as ScrollView
        val content = state.contentState
        ViewUtils.bindContent(scroll, content)
    }
    return Unit
}
