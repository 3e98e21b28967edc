package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods

import java.security.KeyPair

/**
 * Reads the stored bio data secret of the saved card, decrypts it with the private key of
 * [keyPair] and starts an Adyen authorization with it.
 *
 * Any exception while reading or decrypting the secret is reported through [onError].
 */
internal suspend fun PaymentViewModel.decryptAdyenCard(
    paymentMethods: PaymentMethods,
    keyPair: KeyPair?,
    encryptedCardNumber: String,
    savedPaymentMethodType: String,
    priceOfOrder: Long,
    orderId: String,
) {
    // Any exception here, including a null key pair or a null private key, ends the authorization
    // through onError.
    val decodedString = try {
        val kCP = cipher
        val bioData = paymentRepository.bioDataDao.bioDataSecret(paymentMethods.cardIdentifier)

        // The secret is read for the card identifier and decrypted with the private key of
        // keyPair.
        val decoded = kCP.decryption(keyPair!!.private!!, bioData)
        decoded
    } catch (e: Exception) {
        onError(paymentMethods)
        return
    }
    // The decrypted secret goes in as the first argument. The card number stays encrypted inside
    // the Adyen payload.
    val request = AuthorizationPayload(decodedString, paymentType = paymentMethods.paymentType!!.name, payloadType = "adyenAuthorizationPayload", payload = AdyenCustomPayload(encryptedCardNumber, paymentMethods.cardIdentifier).toJson())
    startAuthorization(request, paymentMethods, savedPaymentMethodType, priceOfOrder, orderId)
}
