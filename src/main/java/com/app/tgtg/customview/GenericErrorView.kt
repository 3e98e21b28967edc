/*
 * setErrorState, which setError and showError call unchanged, makes the view visible and then
 * works through two separate type checks: the first picks the message and button label, the second
 * picks what a click does. The button shows only when the second check yields an action. Each when
 * takes its first matching branch, so a type checked earlier in one list wins there even if the
 * other list matched it at a different branch. Nothing here hides the view again.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ErrorViewClickAction
import app.consent.state.AppSettings2
import app.feedback.reasons.ApiError2
import app.feedback.reasons.FilteredEmptyError
import app.feedback.reasons.NetworkError
import app.feedback.reasons.ReasonGroupI
import app.feedback.reasons.ReasonGroupK
import app.feedback.reasons.ReasonGroupP
import app.feedback.reasons.ReasonGroupQ
import com.app.tgtg.R
import errors.ActionableError
import errors.ErrorWithAction
import errors.FavoritesError
import errors.NoConnectionError
import errors.NoLocationError
import state.LocationError

/**
 * The error state the lists and screens show in place of their content; hidden until a screen
 * shows it.
 */
class GenericErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val messageText = TextView(context)
    private val actionButton = Button(context)

    /**
     * Message above button, in one column.
     */
    init {
        orientation = VERTICAL
        addView(messageText)
        addView(actionButton)
    }

    /**
     * Shows the state's message; states that carry an action (retry, reset, a place to choose,
     * the location permission) get the button with its label.
     */
    fun setErrorState(error: ApiError2) {
        visibility = View.VISIBLE
        // For example, a FilteredEmptyError gets the filtered-empty message with the reset-filters
        // label; any type no branch names gets the generic message with the retry label.
        val (message, label) = when (error) {
            is NetworkError, is NoConnectionError, is ReasonGroupQ ->
                R.string.generic_error_unable_to_connect_to_internet_please_try_again_later to R.string.generic_error_view_retry
            is FilteredEmptyError -> R.string.generic_error_view_filtered_empty to R.string.generic_error_view_reset_filters
            is ReasonGroupP -> R.string.generic_error_view_nothing_nearby to R.string.generic_error_view_change_location
            is ReasonGroupK, is NoLocationError -> R.string.generic_error_view_no_location to R.string.generic_error_view_choose_location
            is ReasonGroupI -> R.string.generic_error_view_location_permission to R.string.generic_error_view_allow_location
            is ActionableError -> R.string.generic_error_view_nothing_saved to R.string.generic_error_view_find_food
            else -> R.string.generic_error_message to R.string.generic_error_view_retry
        }
        messageText.setText(message)
        actionButton.setText(label)
        // The order counts: the ApiError, ErrorWithAction, FavoritesError and LocationError
        // branches are checked before FilteredEmptyError and ActionableError, so an error matching
        // one of those first uses that branch's action.
        val action: ((View) -> Any?)? = when (error) {
            is app.feedback.reasons.ApiError -> { _ -> error.retry() }
            is ErrorWithAction -> { _ -> error.action() }
            is FavoritesError -> { _ -> error.action() }
            is LocationError -> { _ -> error.retry() }
            is FilteredEmptyError -> { _ -> error.reset() }
            is ActionableError -> { _ -> error.action() }
            // The location picker (ErrorViewClickAction 0 and 1), the permission's request (2) or,
            // once asked, the settings (3).
            is ReasonGroupK, is NoLocationError -> ErrorViewClickAction(this, 0)
            is ReasonGroupP -> ErrorViewClickAction(this, 1)
            is ReasonGroupI -> ErrorViewClickAction(this, if (AppSettings2.appsettings.getBoolean("hasAskedForLocation", false)) 3 else 2)
            else -> null
        }
        // An error with no action hides the button; for example, one reaching the else branch
        // above shows the generic message with its retry label set but not visible.
        actionButton.visibility = if (action == null) View.GONE else View.VISIBLE
        // Replaces the listener from any earlier call, so a click runs the current error's action.
        actionButton.setOnClickListener { action?.invoke(it) }
    }

    /**
     * Same as setErrorState.
     */
    fun setError(error: ApiError2) = setErrorState(error)

    /**
     * Same as setErrorState.
     */
    fun showError(error: ApiError2) = setErrorState(error)
}
