package app.observer

import android.view.View
import androidx.databinding.h_2
import androidx.lifecycle.Observer
import app.common.CountryPickerPopup
import app.login.terms.TermsBottomSheet
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.model.remote.Country
import holder.EventObserver
import holder.ValueHolder
import java.util.Locale

/**
 * The screens' live-data observers, which the release build merged into one class; [kind] selects
 * the screen: 2 is the third-party log-in's terms sheet getting its countries, 7 the edit address
 * screen's saved update. Built with a
 * [callback] only, it hands every value to that callback, an event's (a ValueHolder's) value once.
 */
class SwitchingObserver(
    private val kind: Int,
    private val target: Any?,
    private val callback: ((Any) -> Unit)? = null,
) : Observer<Any?> {

    constructor(callback: (Any) -> Unit) : this(-1, null, callback)

    override fun onChanged(value: Any?) {
        when (kind) {
            -1 -> if (value is ValueHolder) EventObserver { callback!!(it!!) }.onChanged(value) else if (value != null) callback!!(value)
            2 -> {
                val sheet = target as TermsBottomSheet
                @Suppress("UNCHECKED_CAST")
                val countries = ArrayList(value as List<Country>)
                sheet.binding!!.loading.visibility = View.GONE
                sheet.popupWindow = CountryPickerPopup(sheet.requireContext(), countries, h_2(1, sheet))
                // The device's country is offered first; without it the sheet asks for one.
                sheet.showCountry(countries.firstOrNull { it.iso.equals(Locale.getDefault().country, ignoreCase = true) })
            }
            // The edit address screen's update went through: nothing is left unsaved.
            7 -> (target as EditAddressActivity).onFieldChanged(false)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
