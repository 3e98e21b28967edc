/*
 * Runnable that writes the given dietary preferences, null included, into the repository's pending
 * user update.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.requests.DietaryPreferences

class DietarySetter(val model: EditDataViewModel, val dietary: DietaryPreferences?, val kind: Int): Runnable {
    override fun run() {
        when(kind) {
            0 ->  model.userRepository.getUserUpdate().dietary = dietary
            else -> {
                model.userRepository.getUserUpdate().dietary = dietary
                // Kinds other than 0 also reset isClearDietary to null, undoing the flag that the
                // dietary clear click sets to true.
                model.userRepository.getUserUpdate().isClearDietary = null
            }
        }
    }
}
