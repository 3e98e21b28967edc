/*
 * Reads the stored access-token expiry in epoch seconds, null when absent.
 */
package app.consent.state

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend inline fun AuthDataRepository.readTokenExpiry(): Long? =
    authDataStore.data.map { it[AuthDataRepository.ACCESS_EXPIRES_KEY] }.first()
