/*
 * Forwards the text after each edit to a single Consumer through afterTextChanged; the
 * before-change and on-change callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.util.Consumer

class TextChangeWatcher(val onTextChangedBehavior: Consumer<Editable?>) : TextWatcher {
    override fun afterTextChanged(input: Editable) {
        onTextChangedBehavior.accept(input)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
