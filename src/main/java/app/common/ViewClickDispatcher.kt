/*
 * Routes a view click to the action() of one ViewAction target, choosing the cast by index.
 * Indexes 0 to 5 map to the option, item, button, error-retry, footer and row types, and any other
 * index maps to ApiError. A target whose type does not match its index throws ClassCastException
 * on click.
 */
package app.common

import android.view.View
import app.feedback.reasons.ApiError
import app.feedback.reasons.ButtonClickAction
import app.feedback.reasons.ErrorRetryState
import app.feedback.reasons.FooterClickAction
import app.feedback.reasons.ItemClickAction
import app.feedback.reasons.OptionClickAction
import app.feedback.reasons.RowClickAction
import app.feedback.reasons.ViewAction

class ViewClickDispatcher(
    private val target: ViewAction,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (index) {
            0 -> (target as OptionClickAction).action()
            1 -> (target as ItemClickAction).action()
            2 -> (target as ButtonClickAction).action()
            3 -> (target as ErrorRetryState).action()
            4 -> (target as FooterClickAction).action()
            5 -> (target as RowClickAction).action()
            else -> (target as ApiError).action()
        }
    }
}
