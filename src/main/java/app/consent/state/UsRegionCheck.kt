/*
 * A stored STORE_REGION_US value wins even when false; region matching "us" in any case counts
 * only when nothing is stored.
 */
package app.consent.state

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun ConsentRepository.isUsRegion(): Boolean {
    val storesRegionUs =
        dataStore.data.map { prefs ->
            prefs[STORE_REGION_US]
        }.first()
    // without a stored value the region decides
    return storesRegionUs ?: region.equals("us", ignoreCase = true)
}
