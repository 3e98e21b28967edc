/*
 * Runnable that writes the given gender, null included, into the repository's pending user update.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.requests.UserGender

class GenderSetter(val model: EditDataViewModel, val gender: UserGender?, val kind: Int): Runnable {
    override fun run() {
        when(kind){
            0 -> model.userRepository.getUserUpdate().gender = gender

            else -> {
                model.userRepository.getUserUpdate().gender = gender
                // Kinds other than 0 also reset isClearGender to null, undoing the flag the gender
                // clear click sets.
                model.userRepository.getUserUpdate().isClearGender = null
            }
        }
    }

}
