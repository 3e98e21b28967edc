/*
 * On each text change, refreshes the input field through InputFieldView.handleTextChange, then
 * passes the text to the callback with leading and trailing whitespace trimmed.
 */
package app.common

import android.text.Editable
import com.app.tgtg.customview.InputFieldView

class InputTextChangeAction(
    private val inputField: InputFieldView,
    private val callback: StringCallback,
    private val actionType: Int
): Function1<Editable, Unit> {
    private fun handleTextChanged(editable: Editable) {
        InputFieldView.handleTextChange(inputField)
        callback.onResult(editable.toString().trim())
    }

    override fun invoke(editable: Editable) {
        handleTextChanged(editable)
    }
}
