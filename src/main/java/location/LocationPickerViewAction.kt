package location

import android.content.Context
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import androidx.core.util.Consumer
import app.location.LocationPickerView
import com.app.tgtg.R

/**
 * The location picker's search field actions, merged by [kind]: 3 the field's text changed (an
 * empty field shows the "type a place" hint in place of the list), 4 the search icon (clears the
 * search and puts the keyboard away), 5 the "use my location" button.
 */
class LocationPickerViewAction<T>(private val view: LocationPickerView, private val kind: Int) : Consumer<T> {
    override fun accept(value: T) {
        when (kind) {
            3 -> {
                if ((value as Editable?).isNullOrEmpty()) {
                    view.setHintForList(R.string.location_picker_hint_for_list)
                    view.setHintVisible(true)
                    view.setListVisible(false)
                } else {
                    view.setHintVisible(false)
                }
            }
            4 -> {
                val field = view.binding.searchLayout.searchInput
                view.searchAdapter?.clear()
                view.clearSearch()
                view.viewFragment.clearResults()
                field.clearFocus()
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(field.windowToken, 0)
            }
            5 -> view.viewFragment.useCurrentLocation()
        }
    }
}
