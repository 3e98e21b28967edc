package app.voucher

import android.content.Intent
import android.view.View
import app.common.ConfirmationListener
import app.common.VoucherPaymentDialog
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity

/**
 * The fake-door payment popup's OK button: with vouchers offered it opens adding one; without, the
 * checkout sheet that opened the popup is told (it closes it and tracks the interest).
 */
class VoucherClickHandler(private val dialog: VoucherPaymentDialog, private val showVouchers: Boolean, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (showVouchers) {
            dialog.dismissAllowingStateLoss()
            view.context.startActivity(Intent(view.context, AddVoucherActivity::class.java))
        } else {
            (dialog.parentFragment as? ConfirmationListener)?.onConfirm() ?: dialog.dismissAllowingStateLoss()
        }
    }
}
