package focus

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Ref

/**
 * The order screen's focus listeners, merged by kind: 2 is the "who is collecting" name field,
 * which brings up the keyboard when it takes focus.
 */
class FocusChangeHandler(
    private val activity: Activity,
    private val field: Ref.ObjectRef<View>,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 2 && hasFocus) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(field.element, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
