package app.common

import com.app.tgtg.model.remote.Country

/** Told which country was picked in a CountryPickerPopup. */
fun interface CountrySelectionListener {
    fun onCountrySelected(country: Country)
}
