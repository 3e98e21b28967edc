package app.deeplink

import holder.ValueHolder
import com.app.tgtg.activities.login.LoginViewModel
import com.google.android.gms.internal.measurement.w4_2

class CountriesLoader(private val viewModel: LoginViewModel) {
    suspend fun load() {
        val settings = viewModel.appRepository.getSettings()
        // The list is published only when this check on settings.countries passes; otherwise an
        // error is raised instead of an empty list.
        if (w4_2.T0(settings.countries)) {
            viewModel.getCountries().value = settings.sortedCountries
        } else {
            viewModel.errors.value = ValueHolder(RuntimeException("AppSettings has no country list"))
        }
    }
}
