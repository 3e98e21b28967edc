/*
 * Fetches the app settings through the view model's repository. It then publishes the sorted
 * country list, or posts an error holder when the list is null or empty.
 */
package app.deeplink

import holder.ValueHolder
import com.app.tgtg.activities.login.LoginViewModel

class CountriesLoader(private val viewModel: LoginViewModel) {
    suspend fun load() {
        val settings = viewModel.appRepository.getSettings()
        if (!settings.countries.isNullOrEmpty()) {
            viewModel.countries.value = settings.sortedCountries
        } else {
            viewModel.errors.value = ValueHolder(RuntimeException("AppSettings has no country list"))
        }
    }
}
