/*
 * Drives focus styling and validation for the two phone inputs, which share one label. Type 0
 * serves the country code field and any other type serves the phone number field. Gaining focus
 * records the field as focused in the fragment's addressSpec and dims the label. Losing focus
 * restores the label and flags the field when it is enabled but not valid. It reads the fragment's
 * submission state and missing-field list, so the fragment's binding must exist whenever focus
 * changes.
 */
package app.address

import android.view.View
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.AddressField

class AddressFieldFocusListener(
    private val fragment: ManufactureAddressFragment,
    private val type: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Both branches run the same steps and differ only in the AddressField and edit text they
        // consult.
        when (type) {
            0 -> {
                if (hasFocus) {
                    // After a submit, refocusing a field listed in missingFields keeps its invalid
                    // marking.
                    if (fragment.isSubmitted && fragment.missingFields?.contains(AddressField.PHONE_COUNTRY_CODE) == true) {
                        fragment.markFieldInvalid(AddressField.PHONE_COUNTRY_CODE)
                    }
                    fragment.addressSpec.markFocused(AddressField.PHONE_COUNTRY_CODE)
                    TextViewCompat.setTextAppearance(
                        fragment.binding.phoneLabel,
                        R.style.Body2_Neutral60,
                    )
                } else {
                    // The label is restored only when this edit text reports no focus at the
                    // moment of the callback.
                    if (!fragment.binding.phoneCountryCodeEditText.hasFocus()) {
                        TextViewCompat.setTextAppearance(
                            fragment.binding.phoneLabel,
                            R.style.Body2_Black,
                        )
                        if (fragment.addressSpec.isFieldEnabled(AddressField.PHONE_COUNTRY_CODE) &&
                            !fragment.addressSpec.isFieldValid(AddressField.PHONE_COUNTRY_CODE)) {
                            fragment.markFieldInvalid(AddressField.PHONE_COUNTRY_CODE)
                        }
                    }
                }
            }
            else -> {
                if (hasFocus) {
                    if (fragment.isSubmitted && fragment.missingFields?.contains(AddressField.PHONE_NUMBER) == true) {
                        fragment.markFieldInvalid(AddressField.PHONE_NUMBER)
                    }
                    fragment.addressSpec.markFocused(AddressField.PHONE_NUMBER)
                    TextViewCompat.setTextAppearance(
                        fragment.binding.phoneLabel,
                        R.style.Body2_Neutral60,
                    )
                } else {
                    if (!fragment.binding.phoneNumberEditText.hasFocus()) {
                        TextViewCompat.setTextAppearance(
                            fragment.binding.phoneLabel,
                            R.style.Body2_Black,
                        )
                        if (fragment.addressSpec.isFieldEnabled(AddressField.PHONE_NUMBER) &&
                            !fragment.addressSpec.isFieldValid(AddressField.PHONE_NUMBER)) {
                            fragment.markFieldInvalid(AddressField.PHONE_NUMBER)
                        }
                    }
                }
            }
        }
    }
}
