/*
 * Reads the stored refresh token once from the DataStore, null when absent.
 */
package app.consent.state

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend inline fun AuthDataRepository.readRefreshToken(): String? =
    authDataStore.data.map { it[AuthDataRepository.REFRESH_TOKEN_KEY] }.first()
