/*
 * Reads the stored access token once from the DataStore, null when absent.
 */
package app.consent.state

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend inline fun AuthDataRepository.readAccessToken(): String? =
    authDataStore.data.map { it[AuthDataRepository.ACCESS_TOKEN_KEY] }.first()
