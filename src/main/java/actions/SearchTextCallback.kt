package actions

import android.text.Editable
import androidx.core.util.Consumer
import app.databinding.LocationSearchBinding
import app.location.LocationPickerView

/**
 * The location picker's search as the user types ([kind] 2): from [MIN_LENGTH] characters on the
 * places are searched; an emptied field drops the results.
 */
class SearchTextCallback(
    private val view: LocationPickerView,
    private val kind: Int,
    val searchLayout: LocationSearchBinding,
) : Consumer<Editable?> {
    override fun accept(text: Editable?) {
        val query = text?.toString()?.trim().orEmpty()
        if (query.isEmpty()) {
            view.viewFragment.clearResults()
            view.setListVisible(false)
        } else if (query.length >= MIN_LENGTH) {
            view.viewFragment.search(query)
        }
    }

    companion object {
        const val MIN_LENGTH = 3
    }
}
