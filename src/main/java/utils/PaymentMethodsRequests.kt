package utils

import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequestItem

/**
 * The ways to pay this app can handle, by provider: Adyen's components (cards, wallets, bank
 * redirects, QR and app payments), Venmo through Braintree, Satispay, vouchers and charity
 * donations. The server leaves out every method not listed here.
 */
fun createPaymentMethodsRequest(): PaymentMethodsRequest {
    val adyenTypes = listOf(
        PaymentType.CREDITCARD, PaymentType.BCMCCARD, PaymentType.BCMCMOBILE, PaymentType.IDEAL,
        PaymentType.SOFORT, PaymentType.PAYPAL, PaymentType.GOOGLEPAY, PaymentType.VIPPS,
        PaymentType.MBWAY, PaymentType.TWINT, PaymentType.BLIK, PaymentType.SWISH
    )
    return PaymentMethodsRequest(
        arrayListOf(
            PaymentMethodsRequestItem("ADYEN", adyenTypes.map { it.name }),
            PaymentMethodsRequestItem("BRAINTREE", listOf(PaymentType.VENMO.name), BRAINTREE_SDK_VERSION),
            PaymentMethodsRequestItem("SATISPAY", listOf(PaymentType.SATISPAY.name)),
            PaymentMethodsRequestItem("VOUCHER", listOf(PaymentType.VOUCHER.name)),
            PaymentMethodsRequestItem("CHARITY", listOf(PaymentType.CREDITCARD.name, PaymentType.FAKE_DOOR.name))
        ),
        BRAINTREE_SDK_VERSION
    )
}

/** The Braintree client SDK the app is built with (major version). */
private const val BRAINTREE_SDK_VERSION = 4
