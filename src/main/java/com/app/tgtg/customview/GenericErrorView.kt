package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.feedback.reasons.ApiError2
import com.app.tgtg.R

/**
 * The error state the lists and screens show in place of their content; hidden until a screen
 * shows it.
 */
class GenericErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val messageText = TextView(context)
    private val actionButton = Button(context)

    init {
        orientation = VERTICAL
        actionButton.setText(R.string.generic_error_view_retry)
        addView(messageText)
        addView(actionButton)
    }

    /** Shows the state's message; states that carry an action (retry, reset) get the button. */
    fun setErrorState(error: ApiError2) {
        visibility = View.VISIBLE
        messageText.setText(
            if (error is app.feedback.reasons.NetworkError || error is errors.NoConnectionError)
                R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
            else R.string.generic_error_message
        )
        val action: (() -> Any?)? = when (error) {
            is app.feedback.reasons.ApiError -> error.retry
            is errors.ErrorWithAction -> error.action
            is state.LocationError -> error.retry
            else -> null
        }
        actionButton.visibility = if (action == null) View.GONE else View.VISIBLE
        actionButton.setOnClickListener { action?.invoke() }
    }

    fun setError(error: ApiError2) = setErrorState(error)

    fun showError(error: ApiError2) = setErrorState(error)
}
