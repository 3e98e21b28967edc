/*
 * Fetches a store by id through the API, wrapping the id and optional position in a StoreRequest
 * with the requested fields.
 */
package app.repository

import app.api2.TgtgApi
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.store.requests.StoreRequest

class StoreRepository(private val apiService: TgtgApi) {

    suspend fun updateStore(storeId: String, fields: String, data: LatLngInfo?) =
        apiService.getStore(fields, StoreRequest(storeId, data))
}
