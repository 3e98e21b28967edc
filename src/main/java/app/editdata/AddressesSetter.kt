/*
 * Runnable that, when run, stores the given address list, null included, as userAddresses on the
 * repository's pending user update; both kind branches make the same assignment.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.UserAddress

class AddressesSetter(val model: EditDataViewModel, val addresses: List<UserAddress>?, val kind: Int): Runnable {
    override fun run() {
        when(kind){
            0 -> {
                model.userRepository.getUserUpdate().userAddresses = addresses
            }
            else -> {
                model.userRepository.getUserUpdate().userAddresses = addresses
            }
        }
    }

}
