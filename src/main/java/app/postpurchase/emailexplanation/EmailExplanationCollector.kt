/*
 * Collects the activity's state flow and binds each content state to the fragment's button. The
 * fragment binding is read on every emission, so it throws if the binding is null.
 */
package app.postpurchase.emailexplanation

import android.widget.Button
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationFragment
import app.activities.base.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import app.util.ViewUtils

suspend fun collectEmailExplanation(
    activity: BaseActivity,
    fragment: EmailExplanationFragment,
): Unit {
    activity.stateFlow.collectLatest { state ->
        val b = fragment.binding!!
        val btn = b.identifier as Button
        val content = state.contentState
        ViewUtils.bindContent(btn, content)
    }
}
