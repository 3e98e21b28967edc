/*
 * Type 0 watches the postal code input and fills in the province from its first two characters;
 * any other type only asks the fragment to revalidate after each edit. The fragment's postalCode
 * holds the last prefix looked up, so a lookup runs only when the two-character prefix changes. A
 * unique match also selects that province on the fragment.
 */
package app.address

import android.text.Editable
import android.text.TextWatcher
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R

class PostalCodeWatcher(
    private val fragment: ManufactureAddressFragment,
    private val type: Int,
) : TextWatcher {
    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (type) {
            0 -> {
                if (p0.isNullOrEmpty()) {
                    fragment.binding.provinceText.text = ""
                } else if (p0.length >= 2) {
                    val prefix = p0.substring(0..1)
                    // Typing past two characters keeps the same prefix, so later keystrokes do not
                    // recompute the province text.
                    if (prefix != fragment.postalCode) {
                        fragment.postalCode = prefix
                        // Only Italian addresses are resolved; for other countries the province
                        // text is cleared.
                        val provincePair = if (fragment.countryCode == "IT" && prefix.isNotEmpty()) {
                            if (prefix.length >= 2) {
                                val first2 = prefix.substring(0..1)
                                val matches = Provinces.provinces.filter { province ->
                                    province.postal.contains(first2)
                                }
                                // Exactly one province must list the prefix, and with none or
                                // several the text is cleared. For a prefix matching one province
                                // named N with abbreviation AB, the text becomes "N (AB)" and AB
                                // is selected.
                                if (matches.size == 1) {
                                    "${matches[0].name} (${matches[0].abbreviation})" to matches[0].abbreviation
                                } else null
                            } else null
                        } else null
                        if (provincePair != null) {
                            TextViewCompat.setTextAppearance(fragment.binding.provinceText, R.style.Body1_Black)
                            fragment.binding.provinceText.text = provincePair.first
                            fragment.selectProvince(provincePair.second)
                        } else {
                            fragment.binding.provinceText.text = ""
                        }
                    }
                } else {
                    fragment.binding.provinceText.text = ""
                }
            }
            else -> {}
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        when (type) {
            0 -> {}
            else -> {
                fragment.updateValidation()
            }
        }
    }
}
