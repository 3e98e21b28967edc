package paymentviews

import android.view.View

/**
 * The view binding of the preferred-payment buy button (layout prefered_payment_buy_btn), under
 * the merged binding's name: kind 12 is that layout. [layout] is the coloured background,
 * [prefBuyBtn] the clickable root, [regularStateText] the plain button text.
 */
class PaymentErrorBinding(
    @JvmField val root: View,
    @JvmField val layout: View,
    @JvmField val logo: View,
    @JvmField val prefHelperText: View,
    @JvmField val prefBuyBtn: View,
    @JvmField val regularStateText: View,
    @JvmField val kind: Int
)
