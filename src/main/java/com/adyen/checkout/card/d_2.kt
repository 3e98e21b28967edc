package com.adyen.checkout.card

import android.view.View
import android.widget.AdapterView
import app.common.CountryPickerPopup
import app.location.LocationPickerView

/**
 * The app's list item click listeners, which the release build merged into one class (nothing of
 * Adyen's): [kind] 1 is the location picker's search suggestions, 2 the country picker popup's
 * rows.
 */
class d_2(private val kind: Int, private val target: Any) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            1 -> (target as LocationPickerView).onSuggestionClicked(position)
            else -> (target as CountryPickerPopup).run {
                // Rows are built in countries order, so row i is countries[i].
                listener?.onCountrySelected(countries[position])
            }
        }
    }
}
