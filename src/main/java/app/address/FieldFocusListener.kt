/*
 * Handles focus changes for the non-phone address inputs and leaves both phone fields to
 * AddressFieldFocusListener. It passes the focus state to the AddressEditText, records focus in
 * the fragment's addressSpec and marks fields invalid through the fragment. The label, helper and
 * background styling changes only while the field's validation is valid.
 */
package app.address

import android.view.View
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText
import com.app.tgtg.model.remote.user.response.AddressField

class FieldFocusListener(
    private val addressEditText: AddressEditText,
    private val fragment: ManufactureAddressFragment,
    private val field: AddressField
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (field) {
            AddressField.PHONE_COUNTRY_CODE, AddressField.PHONE_NUMBER -> {}
            else -> {
                addressEditText.setFocus(hasFocus)
                if (hasFocus) {
                    // Focus is recorded before the missing-field check, so a field re-entered
                    // after submit is already marked focused when it is flagged.
                    fragment.addressSpec.markFocused(field)
                    if (fragment.isSubmitted && fragment.missingFields?.contains(field) == true) {
                        fragment.markFieldInvalid(field)
                    }
                    // A field with no validations entry counts as not valid, so its styling is
                    // left untouched.
                    if (fragment.addressSpec.validations[field]?.isValid ?: false) {
                        TextViewCompat.setTextAppearance(
                            addressEditText.labelTv,
                            R.style.Body2_Neutral60
                        )
                        v!!.setBackgroundResource(R.drawable.checkout_address_background)
                        TextViewCompat.setTextAppearance(
                            addressEditText.helperTv,
                            R.style.Body2_Black
                        )
                    }
                } else {
                    // On blur, enabled fields are validated whether or not the form was submitted,
                    // unlike the focus branch, which requires isSubmitted.
                    if (fragment.addressSpec.isFieldEnabled(field) && !fragment.addressSpec.isFieldValid(field)) {
                        fragment.markFieldInvalid(field)
                    }
                    if (fragment.addressSpec.validations[field]?.isValid ?: false) {
                        TextViewCompat.setTextAppearance(
                            addressEditText.labelTv,
                            R.style.Body2_Black
                        )
                        TextViewCompat.setTextAppearance(
                            addressEditText.helperTv,
                            R.style.Body2_Neutral60
                        )
                    }
                }
            }
        }
    }
}
