package focus

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.LocationSearchBinding
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

/**
 * The focus listeners, merged by kind: 1 is the location picker's search field (taking focus, it
 * collapses the sheet and shows the places found so far; losing it, the keyboard goes), 2 the
 * order screen's "who is collecting" name field, which brings up the keyboard when it takes focus.
 */
class FocusChangeHandler(
    private val owner: Any,
    private val field: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (kind == 1) {
            // owner is the picker's view (app.location.LocationPickerView), field its search layout.
            val picker = owner as View
            val searchLayout = field as LocationSearchBinding
            if (hasFocus) {
                BottomSheetBehavior.from(picker.findViewById<View>(R.id.pickerSheet)).state = BottomSheetBehavior.STATE_COLLAPSED
                if (searchLayout.suggestionsList.adapter?.isEmpty == false) searchLayout.suggestionsList.visibility = View.VISIBLE
            } else {
                val inputMethodManager = picker.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(searchLayout.searchInput.windowToken, 0)
            }
        }
        if (kind == 2 && hasFocus) {
            val activity = owner as Activity
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            @Suppress("UNCHECKED_CAST")
            inputMethodManager.showSoftInput((field as Ref.ObjectRef<View>).element, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
