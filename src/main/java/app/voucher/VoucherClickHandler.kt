package app.voucher

import android.content.Intent
import android.view.View
import app.common.VoucherPaymentDialog
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity

/** The fake-door payment popup's OK button: closes it and, when vouchers are offered, opens adding one. */
class VoucherClickHandler(private val dialog: VoucherPaymentDialog, private val showVouchers: Boolean, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
        if (showVouchers) view.context.startActivity(Intent(view.context, AddVoucherActivity::class.java))
    }
}
