package app.ui

import android.text.Editable
import android.text.TextWatcher
import j3.a_2

class TextChangeWatcher(val onTextChangedBehavior: a_2<Editable?>) : TextWatcher {
    /**
     * Only the final text is forwarded; the before and during callbacks do nothing.
     */
    override fun afterTextChanged(input: Editable) {
        onTextChangedBehavior.accept(input)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
