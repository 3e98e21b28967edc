/*
 * Stores the auxiliary consent flag under AUXILIARY_CONSENT in one DataStore edit.
 */
package app.consent.state

import androidx.datastore.preferences.core.edit

suspend fun ConsentRepository.setFlag(aux: Boolean) =
    dataStore.edit { it[AUXILIARY_CONSENT] = aux }
