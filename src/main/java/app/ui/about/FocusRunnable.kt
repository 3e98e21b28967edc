package app.ui.about

import androidx.fragment.app.Fragment
import app.address.ManufactureAddressFragment
import app.databinding.EmailDialogBaseBinding
import app.databinding.PhoneNumberDialogBaseBinding
import app.paging.ui.ItemAdapter
import app.paging.ui.ItemType2
import app.paging.ui.ListItem
import app.util.ViewUtils
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity

/**
 * The delayed steps several screens post, which the release build merged into one runnable;
 * [kind] picks the step and how [target] is read:
 * 0 and 1 move the manufacturer's about pager on from its page fragment, 2 focuses the e-mail
 * prompt's field, 3 the phone prompt's number field, 7 leaves the auto-refund screen (as back does)
 * once its confirmation is acknowledged, 11 moves the address form on to its next field after a
 * province is picked, 12 appends the paging list's loading row.
 */
class FocusRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0, 1 -> {
                // The page may already be gone when the delay ends.
                val activity = (target as Fragment).activity as? ManufacturerAboutActivity ?: return
                activity.binding?.pager?.let { ViewUtils.showNextPage(it) }
            }
            2 -> (target as EmailDialogBaseBinding).emailField.requestFocus()
            3 -> (target as PhoneNumberDialogBaseBinding).etPhoneNumber.requestFocus()
            7 -> (target as AutoRefundActivity).onBackPressedDispatcher.onBackPressed()
            11 -> (target as ManufactureAddressFragment).focusNextField()
            12 -> (target as ItemAdapter).add(ListItem(null, ItemType2.LOADING_ITEM))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
