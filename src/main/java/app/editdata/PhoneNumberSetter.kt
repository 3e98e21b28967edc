/*
 * Runnable that writes the phone number and its country code, either possibly null, into the
 * pending user update. Both kind branches make the same two assignments, and the phone clear click
 * uses it to restore the captured values.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

class PhoneNumberSetter(val model: EditDataViewModel, val phone: String?, val phoneCode: String?, val kind: Int): Runnable {
    override fun run() {
        when(kind){
            0 -> {
                model.userRepository.getUserUpdate().phoneNumber = phone
                model.userRepository.getUserUpdate().phoneCountryCode = phoneCode
            }
            else -> {
                model.userRepository.getUserUpdate().phoneNumber = phone
                model.userRepository.getUserUpdate().phoneCountryCode = phoneCode
            }
        }
    }

}
