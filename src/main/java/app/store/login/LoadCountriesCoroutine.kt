/*
 * Marks the user's country in the app settings' country list and then publishes that list to the
 * view model. Any exception stops the work silently.
 */
package app.store.login

import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel

suspend fun loadCountries(viewModel: StoreLoginViewModel) = viewModel.run {
    try {
        val countriesList = countryRepository.getAppSettings().countries
        if (countriesList != null) {
            for (country in countriesList) {
                // There is no break, so if several entries share the same iso, the last one
                // becomes selectedCountry.
                if (country.iso == userDataStore.getUserData().countryIso) {
                    selectedCountry = country
                }
            }
        }
        countries.setValue(countryRepository.getAppSettings().countries)
    } catch (ignored: Exception) {
        // Failures leave the country list unchanged
    }
}
