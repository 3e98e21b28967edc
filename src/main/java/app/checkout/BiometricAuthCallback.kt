/*
 * Handles the result of a biometric prompt for a saved card. The negative button passes the same
 * payment methods to the view model's onPaymentMethodSelected, and any other error disables the
 * fragment. On success it collects the order id, amount, tracking value, the card's key pair and
 * the payment type, then launches an AdyenCardDecryptor in the view model's scope.
 */
package app.checkout

import androidx.biometric.BiometricPrompt
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import androidx.lifecycle.viewModelScope

import app.checkout.payment.AdyenCardDecryptor
import app.consent.state.CoroutineUtils
import app.util.ViewUtils

import java.security.KeyPair
import java.security.PrivateKey
import java.security.UnrecoverableKeyException

import org.json.JSONObject
import android.os.Bundle
import com.app.tgtg.model.remote.item.response.Item

class BiometricAuthCallback(private val paymentFragment: PaymentFragment, private val paymentMethods: PaymentMethods) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode) {
            paymentFragment.viewModel().onPaymentMethodSelected(paymentMethods)
        } else {
            paymentFragment.setEnabled(false)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        paymentFragment.showProgress()
        // The progress indicator is already showing when a missing order id hands off to
        // onPaymentFailed and skips every later step.
        val orderId = paymentFragment.orderData().orderId() ?: return paymentFragment.onPaymentFailed()
        val model = paymentFragment.viewModel()
        val amount = paymentFragment.amount
        val trackingValue = paymentFragment.orderData().item()?.itemTypeForTrackingValue()
        // The card identifier is the keystore alias for both the private key and its certificate,
        // and a null identifier throws here.
        val cardIdentifier = paymentMethods.cardIdentifier!!
        val keyStore = model.keystoreCipher.keyStore
        // The card's key pair is only usable when both the private key and its certificate exist.
        val keyPair = try {
            // The key is read with a null password, and an UnrecoverableKeyException gives a null
            // pair instead of failing the callback.
            val privateKey = keyStore.getKey(cardIdentifier, null) as PrivateKey?
            val publicKey = keyStore.getCertificate(cardIdentifier)?.publicKey
            if (privateKey != null && publicKey != null) KeyPair(publicKey, privateKey) else null
        } catch (e: UnrecoverableKeyException) {
            null
        }
        // The Adyen payload is parsed only to read its type, so a null payload or type throws, and
        // malformed JSON throws JSONException.
        val type = PaymentMethod.SERIALIZER.deserialize(JSONObject(paymentMethods.adyenPayload!!)).type!!
        CoroutineUtils.launch(model.viewModelScope, null, null,
                AdyenCardDecryptor(model, paymentMethods, keyPair, type, orderId, amount, trackingValue, null), 3)
    }

}

/** The reserved order's id, as the checkout put it in the sheet's arguments. */
private fun Bundle.orderId(): String? = getString("orderId")

/** The item bought, where the arguments carry it. */
@Suppress("DEPRECATION")
private fun Bundle.item(): Item? = getParcelable("item")
