/*
 * Handles a tap on a province row by acting on the fragment reached through the holder's
 * ProvinceWrapper. If the form has a state field, STATE is dropped from both the required and
 * optional field lists and the form is refreshed. If a state update is pending, the selected
 * province is written into the checkoutViewModel view and stored as the abbreviation. The flag is
 * then cleared, so this only runs again after a new pending update. Focus moves after a delay.
 */
package app.address

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.extensions.applyStyle
import app.ui.about.FocusRunnable
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.AddressField

class ProvinceItemClick(
    private val holder: ProvinceItemViewHolder,
    private val item: ProvinceAdapterItem
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.provinceSelectedCallback.fragment.run {
            // Selecting a state removes the state field from the required and optional field lists
            if (hasStateField) {
                // A null list is skipped, and the contains check means a list without STATE is
                // left untouched.
                requiredFields?.takeIf { it.contains(AddressField.STATE) }?.remove(AddressField.STATE)
                optionalFields?.takeIf { it.contains(AddressField.STATE) }?.remove(AddressField.STATE)
                refresh()
            }

            if (pendingStateUpdate) {
                // For a province named Ontario with abbreviation ON, the text reads "Ontario
                // (ON)".
                val checkoutViewModelText =
                    "${item.province?.provinceName} (${item.province?.abbreviation})"
                (binding.checkoutViewModel as TextView).text = checkoutViewModelText
                (binding.checkoutViewModel as TextView).applyStyle(R.style.Body1_Black)
                setProvinceAbbreviation(item.province?.abbreviation)
                refresh()
                // Cleared after refresh, so a second tap before a new update only repeats the
                // field-list step above.
                pendingStateUpdate = false
                // Posts FocusRunnable(11, fragment) on the main thread 500 ms later, after the
                // refreshed views are in place.
                Handler(Looper.getMainLooper())
                    .postDelayed(FocusRunnable(11, this), 500L)
            }
        }
    }
}
