/*
 * Launches a coroutine in the view model's scope that asks the API to delete a card and reports
 * the result as a pair of success flag and list position. The pair goes to savedCardDeleted when
 * isSavedCard is true and to expiredCardDeleted otherwise. A "success" result, in any letter case,
 * also clears the card's stored key, hash and secret, runs a Room transaction for its biodata row
 * and deletes its Android Keystore entry, all keyed by the card identifier.
 */
package payment

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import java.security.KeyStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.consent.state.AppSettings
import app.consent.state.BioDataDao
import app.work.TaskWrapper
import androidx.room.CoroutinesRoom
import com.app.tgtg.gateway.local.LocalDatabase

fun PaymentDetailViewModel.deleteCard(
    deleteCardRequest: DeleteCardRequest,
    isSavedCard: Boolean,
    positionOrNull: Int
): Job = viewModelScope.launch {
    val response = api.deleteSavedCard(deleteCardRequest)
    response.onSuccess { deleteCardResponse ->
        if (isSavedCard) {
            // The position is passed back unchanged so the observer can act on that row; a result
            // such as "SUCCESS" also counts as true.
            savedCardDeleted.postValue(
                Pair(
                    deleteCardResponse.result.equals(
                        "success",
                        true
                    ), positionOrNull
                )
            )
        } else {
            expiredCardDeleted.postValue(
                Pair(
                    deleteCardResponse.result.equals(
                        "success",
                        true
                    ), positionOrNull
                )
            )
        }
        // Remove card details if saved
        if (deleteCardResponse.result.equals("success", true)) {
            // The !! throws when the request has no card identifier, before any stored data is
            // removed.
            AppSettings.removeCardKey(deleteCardRequest.cardIdentifier!!)
            AppSettings.removeCardHash(deleteCardRequest.cardIdentifier)
            AppSettings.removeCardSecret(deleteCardRequest.cardIdentifier)
            // The card's biodata row goes in the same database (BioDataDao's delete, TaskWrapper kind 3).
            val database = bioDataDao.database
            CoroutinesRoom.execute(database, true, TaskWrapper(BioDataDao(database as LocalDatabase), 3, deleteCardRequest.cardIdentifier))

            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android Keystore must be loaded, here with null parameters, before its entries
            // can be deleted.
            keyStore.load(null)
            keyStore.deleteEntry(deleteCardRequest.cardIdentifier)
        }
    }
    response.onFailure { exception ->
        errorEvent.postValue(exception)
        // Both paths post a false flag, but only the expired-card path logs the exception.
        if (isSavedCard) {
            savedCardDeleted.postValue(Pair(false, positionOrNull))
        } else {
            Logger.e(exception)
            expiredCardDeleted.postValue(Pair(false, positionOrNull))

        }
    }
}
