/*
 * Runnable that writes value into the repository's pending user update, as the name for kind 0 and
 * as countryIso otherwise.
 */
package app.editdata

import app.consent.state.AppSettings
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

class EditDataStringSetter(val model: EditDataViewModel, val value: String, val kind: Int): Runnable {
    override fun run() {
        when(kind){
            0 -> model.userRepository.getUserUpdate().name = value

            else -> {
                model.userRepository.getUserUpdate().countryIso = value
                // Non-zero kinds also persist the country in AppSettings under the key prefix
                // followed by _countryPreference.
                AppSettings.settings.edit().putString(AppSettings.getKeyPrefix() + "_countryPreference", value).apply()
            }
        }
    }

}
