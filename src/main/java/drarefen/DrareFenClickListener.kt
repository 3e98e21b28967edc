package drarefen

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import androidx.lifecycle.viewModelScope
import app.consent.state.AppSettings2
import app.consent.state.CoroutineUtils
import util.IoDispatchers
import app.util.ViewUtils

class DrareFenClickListener(
    val fragment: DrareFenFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The binding is forced non-null, so a click that arrives after the view is
                // destroyed throws.
                val phoneNumber = fragment.binding!!.phoneNumberField.text.toString()
                var countryCode = fragment.binding!!.phonePrefixField.text.toString()
                // The prefix is stored and validated with a leading plus; a typed "45" becomes
                // "+45", and "+45" is left as it is.
                if (!countryCode.startsWith("+")) {
                    countryCode = "+".plus(countryCode)
                }
                // An empty number shows the same invalid-number error and never reaches the
                // validator.
                if (phoneNumber.length > 0) {
                    if (ViewUtils.isInvalidPhoneNumber(countryCode + phoneNumber)) {
                        fragment.binding!!.errorText.text = fragment.getString(R.string.phone_prompt_error_unvalid_number)
                        fragment.binding!!.errorText.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.errorText.visibility = View.GONE
                        val viewModel = fragment.drareFenViewModel.value
                        val userData = viewModel.userRepository.getUserData()
                        // The old values are captured before the user data is changed in place, so
                        // the coroutine can restore them if saving fails.
                        val previousCountryCode = userData.phoneCountryCode
                        val previousPhoneNumber = userData.phoneNumber
                        userData.phoneCountryCode = countryCode
                        userData.phoneNumber = phoneNumber
                        // The save runs on the IO dispatcher; its result reaches the fragment
                        // through the view model state, not through this listener.
                        CoroutineUtils.launch(
                            viewModel.viewModelScope,
                            IoDispatchers.io,
                            block =
                                UpdatePhoneNumberCoroutine(
                                    viewModel,
                                    userData,
                                    previousCountryCode,
                                    previousPhoneNumber,
                                ),
                        )
                    }
                } else {
                    fragment.binding!!.errorText.text = fragment.getString(R.string.phone_prompt_error_unvalid_number)
                    fragment.binding!!.errorText.visibility = View.VISIBLE
                }
            }
            else -> {
                // Kind 1 is the dismiss path: it turns the prompt off and submits a false email
                // preference without saving a phone number.
                AppSettings2.setShowDrareFen(false)
                fragment
                    .postPurchaseViewModel
                    .value
                    .submitEmailPreference(false)
            }
        }
    }
}
