/*
 * Sets editor actions for the phone prompt's fields. Kind 0 turns Enter or Done into a click on
 * the negative button; any other kind moves focus to the phone number field on Enter or Next. Both
 * return true, so every editor action counts as consumed, including ones that match neither test.
 */
package drarefen

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.databinding.PhoneNumberDialogBaseBinding

class DrareFenEditorActionListener(
    val binding: PhoneNumberDialogBaseBinding,
    val kind: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean =
        when (kind) {
            0 -> {
                // Enter is matched only on key-up, so the key-down half of a press does nothing.
                if ((event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.btnNegative.performClick()
                }
                true
            }
            else -> {
                if ((event != null && event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding
                        .etPhoneNumber
                        .requestFocus()
                }
                true
            }
        }
}
