/*
 * Clears every key in the auth DataStore in one edit, tokens and expiry alike; loggedInState is
 * left unchanged.
 */
package app.consent.state

import androidx.datastore.preferences.core.edit

suspend inline fun AuthDataRepository.storeTransaction() =
    authDataStore.edit { it.clear() }

/** Clears the stored tokens (log-out). */
class StoreTransactionJob(private val tokenStorage: AuthDataRepository) : suspend () -> Unit {
    override suspend fun invoke() {
        tokenStorage.storeTransaction()
    }
}
