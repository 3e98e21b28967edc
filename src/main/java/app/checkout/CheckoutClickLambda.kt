package app.checkout

import android.content.Intent
import android.net.Uri
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper

/**
 * The checkout sheet's actions, by kind: 0 back (from the payment options page back to checkout,
 * otherwise the sheet closes), 1 the charity donate button, 2 the manufacturer continue button,
 * 3 the Google Pay button and 6 the buy button (each reserves the order and pays with the default
 * method), 4 "other payment method" (reserves, then offers the options), 5 the go-back button,
 * 7 a link of the terms text (its URL), 8 deleting and 9 choosing a method of the options list
 * (its row).
 */
class CheckoutClickLambda(
    private val fragment: EmbeddedCheckoutFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> if (fragment.currentPageIndex == 2) fragment.animateToStep(1) else fragment.dismiss()
            1, 2, 3, 6 -> EmbeddedCheckoutFragment.refreshPaymentState(fragment)
            4 -> {
                fragment.showLoading()
                fragment.getEmbeddedViewModel().setDefaultFlag(false)
            }
            5 -> fragment.animateToStep(1)
            7 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(p1 as String)))
            8 -> {
                val row = p1 as PaymentMethodWrapper
                val position = fragment.paymentMethodsAdapter?.options?.indexOf(row) ?: return
                fragment.getEmbeddedViewModel().deletePaymentMethod(row.paymentMethods!!, position)
            }
            else -> {
                val method = (p1 as PaymentMethodWrapper).paymentMethods ?: return
                fragment.lastPaymentClickTime = System.currentTimeMillis()
                fragment.getEmbeddedViewModel().setSelectedPaymentMethod(method)
                fragment.startPayment(method)
            }
        }
    }
}
