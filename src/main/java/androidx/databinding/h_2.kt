package androidx.databinding

import app.common.CountrySelectionListener
import app.login.terms.TermsBottomSheet
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.model.remote.Country

/**
 * The app's country-picker listeners, which the release build merged into one class; [kind] 0
 * is the sign-up terms screen, 1 the third-party log-in's terms sheet, 2 the edit address screen.
 */
class h_2(private val kind: Int, private val target: Any) : CountrySelectionListener {
    override fun onCountrySelected(country: Country) {
        when (kind) {
            1 -> (target as TermsBottomSheet).run {
                popupWindow?.dismiss()
                showCountry(country)
            }
            2 -> (target as EditAddressActivity).onCountrySelected(country)
            else -> (target as TermsAccessActivity).onCountrySelected(country)
        }
    }
}
