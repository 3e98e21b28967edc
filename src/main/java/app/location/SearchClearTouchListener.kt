/*
 * Turns a release on the search field's trailing drawable into a clear action that empties the
 * search adapter, the picker's search and the fragment's results. Every other touch returns false,
 * so the field keeps its normal touch handling.
 */
package app.location

import android.view.MotionEvent
import android.view.View
import app.databinding.LocationSearchBinding

class SearchClearTouchListener(
    private val binding: LocationSearchBinding,
    private val owner: LocationPickerView
) : View.OnTouchListener {

    override fun onTouch(
        v: View?,
        event: MotionEvent
    ): Boolean {

        val views = binding
        val picker = owner

        v?.performClick()

        if (event.action == MotionEvent.ACTION_UP) {

            // a release over the trailing drawable clears the search
            if (
                views.searchInput.compoundDrawables[2] != null &&
                (
                    event.rawX >= views.searchInput.right -
                        views.searchInput.compoundDrawables[2].bounds.width()
                    )
            ) {

                // Clearing goes adapter, then picker, then fragment; returning true consumes the
                // release, so the field does not also treat it as a tap.
                picker.searchAdapter?.clear()

                picker.clearSearch()

                picker.viewFragment.clearResults()

                return true
            }
        }

        return false
    }
}
