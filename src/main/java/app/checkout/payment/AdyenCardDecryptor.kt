package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods

import java.security.KeyPair
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.consent.state.BioDataDao
import app.work.TaskWrapper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
    val request = AuthorizationPayload(decodedString, paymentType = paymentMethods.paymentType!!.name, payloadType = "adyenAuthorizationPayload", payload = AdyenCustomPayload(encryptedCardNumber, paymentMethods.cardIdentifier!!).toJson())
    startAuthorization(request, paymentMethods, savedPaymentMethodType, priceOfOrder, orderId)
}

/**
 * The biometric payment with a saved card as the payment sheet launches it: [type] is the Adyen
 * type of the card's stored method, and the item's tracking value goes in as the reference.
 */
@Suppress("UNUSED_PARAMETER")
fun AdyenCardDecryptor(
    model: PaymentViewModel,
    paymentMethods: PaymentMethods,
    keyPair: KeyPair?,
    type: String,
    orderId: String,
    amount: Long,
    trackingValue: String?,
    completion: Continuation<*>?,
): suspend (CoroutineScope) -> Unit = {
    model.decryptAdyenCard(paymentMethods, keyPair, type, trackingValue.orEmpty(), amount, orderId)
}

/** The cipher of the keystore that holds the saved cards' key pairs. */
private val PaymentViewModel.cipher get() = keystoreCipher

private val PaymentViewModel.paymentRepository get() = orderPaymentRepository

/** The secret kept for the saved card [id], or null when none is (TaskWrapper kind 4 reads it). */
private suspend fun BioDataDao.bioDataSecret(id: String?): String? {
    val query = RoomSQLiteQuery.acquire("SELECT secret FROM biodata WHERE id = ?", 1)
    if (id == null) query.bindNull(1) else query.bindString(1, id)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), TaskWrapper(this, 4, query)) as String?
}
