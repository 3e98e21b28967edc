/*
 * Loads countries through the activity's view model, makes the list visible and passes the
 * countries and the stored user's country iso to EditDataActivity.showCountries. If anything in
 * that path throws, it repeats the same steps using the retry fetch.
 */
package app.editdata

import androidx.core.view.isVisible
import app.databinding.LoyaltyCardBinding
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity

class CountryLoader(
    private val activity: EditDataActivity,
    private val binding: LoyaltyCardBinding
) {


    suspend fun load() {
        try {
            val countries = activity.viewModel.fetchCountries()
            binding.countryList.isVisible = true
            // A null fetch result becomes an empty list, and a null countryIso throws here, which
            // also sends control to the catch block.
            EditDataActivity.showCountries(
                activity,
                countries ?: arrayListOf(),
                activity.viewModel.repository.getUser().countryIso!!
            )
        } catch (_: Throwable) {
            // Any failure falls back to the second loading call
            binding.countryList.isVisible = true
            // Anything this fallback path throws propagates out of load.
            val countries = activity.viewModel.retryFetchCountries()
            EditDataActivity.showCountries(
                activity,
                countries ?: arrayListOf(),
                activity.viewModel.repository.getUser().countryIso!!
            )
        }
    }

}
