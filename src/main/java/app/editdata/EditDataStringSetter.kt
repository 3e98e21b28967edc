package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

/**
 * Kind 0 sets the name; any other kind sets the country and also saves it as the country
 * preference.
 */
class EditDataStringSetter(val model: EditDataViewModel, val value: String, val kind: Int): Runnable {
    override fun run() {
        when(kind){
            0 -> model.userRepository.getUserUpdate().name = value

            else -> {
                model.userRepository.getUserUpdate().country = value
                model.userSettings.countryPreference.save(value)
            }
        }
    }

}
