package com.app.tgtg.customview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.common.InputTextChangeAction
import app.common.StringCallback
import com.app.tgtg.R

/**
 * A form field: the text the user types and, below it, the error a failed check shows. The
 * content description names the field (it is the edit text's hint).
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val editText: EditText = EditText(context)
    private val errorView: TextView = TextView(context)

    /** For a phone number field: the country calling code in front of [text], without "+". */
    var countryCode: String = ""

    /** What the field holds, trimmed. */
    val text: String
        get() = editText.text.toString().trim()

    init {
        orientation = VERTICAL
        editText.hint = contentDescription
        editText.inputType = InputType.TYPE_CLASS_TEXT
        errorView.setTextColor(ContextCompat.getColor(context, R.color.red_50))
        errorView.visibility = View.GONE
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setText(value: String?) {
        editText.setText(value)
    }

    fun showError(message: String) {
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }

    fun hideError() {
        errorView.visibility = View.GONE
    }

    /** Each change of the text clears the error and hands [callback] the trimmed text. */
    fun setTextChangeListener(callback: StringCallback) {
        val action = InputTextChangeAction(this, callback, 0)
        editText.doAfterTextChanged { if (it != null) action(it) }
    }

    companion object {
        /** A field being edited no longer shows the error of its last check. */
        @JvmStatic
        fun handleTextChange(field: InputFieldView) = field.hideError()
    }
}
