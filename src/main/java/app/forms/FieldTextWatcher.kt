/*
 * Reacts after each text edit in two different forms. In the voucher form it hides the error text,
 * restores the normal input background and enables the confirm button only for non-blank text. In
 * the address form it maps the edited field to the matching validation call on the owner fragment.
 * For most address fields it also passes the input block that belongs to that field. The two
 * pre-change hooks do nothing, so all work happens once the edit is complete.
 */
package app.forms

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import app.address.ManufactureAddressFragment

import databinding.AddVoucherBinding

import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText
import com.app.tgtg.model.remote.user.response.AddressField

import androidx.appcompat.content.res.AppCompatResources

/**
 * One watcher class serves two forms; kind selects how target and owner are read. Kind 0 expects
 * target to be an AddVoucherActivity and owner its AddVoucherBinding; any other kind expects
 * target to be an AddressField and owner a ManufactureAddressFragment. A mismatch fails with a
 * ClassCastException on the first edit.
 */
class FieldTextWatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val owner: Any
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Dispatches on kind: any value other than 0 takes the address path, not just one specific
     * value.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // A null Editable leaves the voucher form unchanged, including the confirm
                // button's current state.
                if (s == null) return
                val activity = target as AddVoucherActivity
                // Any edit clears an earlier error: the message is hidden and the input gets the
                // standard background back, dropping its error styling.
                with(activity.binding.errorText) {
                    visibility = View.GONE
                }
                activity.binding.codeInput.background =
                    AppCompatResources.getDrawable(activity, R.drawable.signup_input_background)
                val binding = owner as AddVoucherBinding
                // Example: a code of only spaces counts as blank and disables the button, while
                // "AB12" enables it.
                binding.confirmButton.isEnabled = !s.isBlank()
            }
            else -> {
                // Each listed field calls a validator on the fragment; field kinds not listed fall
                // to the empty branch and trigger nothing.
                when (target as AddressField) {
                    AddressField.NAME -> {
                        (owner as ManufactureAddressFragment).validateName()
                    }
                    AddressField.EMAIL -> {
                        (owner as ManufactureAddressFragment).validateEmail()
                    }
                    // Both phone parts share one validator, so editing either the country code or
                    // the number rechecks the phone as a whole.
                    AddressField.PHONE_COUNTRY_CODE -> {
                        (owner as ManufactureAddressFragment).validatePhone()
                    }
                    AddressField.PHONE_NUMBER -> {
                        (owner as ManufactureAddressFragment).validatePhone()
                    }
                    // Address validators get both the field kind and its input block, which is
                    // cast to AddressEditText; the cast throws if the binding holds another view
                    // type there.
                    AddressField.ADDRESS_LINE1 -> {
                        (owner as ManufactureAddressFragment)
                            .validateAddressField(
                                AddressField.ADDRESS_LINE1,
                                owner.binding.address1EtBlock as AddressEditText
                            )
                    }
                    AddressField.ADDRESS_LINE2 -> {
                        (owner as ManufactureAddressFragment)
                            .validateAddressField(
                                AddressField.ADDRESS_LINE2,
                                owner.binding.address2EtBlock as AddressEditText
                            )
                    }
                    // STREET_NAME is checked against the same address1 block as ADDRESS_LINE1, so
                    // these two field kinds share one input view.
                    AddressField.STREET_NAME -> {
                        (owner as ManufactureAddressFragment)
                            .validateAddressField(
                                AddressField.STREET_NAME,
                                owner.binding.address1EtBlock as AddressEditText
                            )
                    }
                    AddressField.HOUSE_NUMBER -> {
                        (owner as ManufactureAddressFragment)
                            .validateAddressField(
                                AddressField.HOUSE_NUMBER,
                                owner.binding.nlHouseNumberEtBlock as AddressEditText
                            )
                    }
                    AddressField.HOUSE_NUMBER_ADDITION -> {
                        (owner as ManufactureAddressFragment)
                            .validateAddressField(
                                AddressField.HOUSE_NUMBER_ADDITION,
                                owner.binding.nlHNAdditionEtBlock as AddressEditText
                            )
                    }
                    AddressField.POSTAL_CODE -> {
                        (owner as ManufactureAddressFragment)
                            .validateAddressField(
                                AddressField.POSTAL_CODE,
                                owner.binding.postalCodeEtBlock as AddressEditText
                            )
                    }
                    AddressField.CITY -> {
                        (owner as ManufactureAddressFragment)
                            .validateAddressField(
                                AddressField.CITY,
                                owner.binding.cityEtBlock as AddressEditText
                            )
                    }
                    // State has its own validator and, like name, email and phone, is given no
                    // input block.
                    AddressField.STATE -> {
                        (owner as ManufactureAddressFragment).validateState()
                    }
                    else -> {}
                }
            }
        }
    }
}
