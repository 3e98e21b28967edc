/*
 * Builds a request for all discover buckets from the current location, user id, request constants
 * and a stored per-user GPS flag, sends it, and reacts to the response. On success it replaces the
 * favorites set with the item ids of the first FAVORITES bucket, and sets the repository's
 * refreshing flag when any item has dynamic price info. It then passes whether any favorite has
 * items available to updateScope on the main dispatcher. A failed result is returned unchanged,
 * and none of these side effects run.
 */
package app.repository

import app.consent.state.AppSettings2
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import discover.DiscoverFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pn.g0_2

class FetchDiscoverBuckets(
    private val repository: DiscoverRepository,
    private val scope: DiscoverFilter,
    private val filterFlag: Boolean?,
    private val favoriteIds: List<String>
) {
    suspend operator fun invoke(): Result<DiscoverAllBucketsResponse> {
        val location = repository.locationManager.getLocation()
        val radius = g0_2.w0()
        val userId = repository.userRepository.getUser().userId
        val experiment = DiscoverRequestConstants.EXPERIMENT.value.toString()
        // toBoolean() gives true only for the text "true" in any case, so any other constant value
        // turns debug mode off.
        val debugMode = DiscoverRequestConstants.DEBUG_MODE.value.toString().toBoolean()

        val userSettings = AppSettings2.usersettings
        // The current user id is cached once and used as a prefix for per-user keys
        if (AppSettings2.currentUserId == null) {
            AppSettings2.currentUserId = AppSettings2.settings.getString("currentUserId", null)
        }
        // If no user id is stored, the null is turned into the text "null", so the flag is read
        // under "nullisFromGPS" and falls back to false when that key is missing.
        val isFromGps = userSettings.getBoolean(AppSettings2.currentUserId + "isFromGPS", false)

        val request = DiscoverAllBucketsRequest(
            location,
            radius,
            favoriteIds,
            userId,
            experiment,
            filterFlag,
            debugMode,
            isFromGps
        )

        val result = repository.apiService.fetchAllBuckets(request)
        // getOrNull() is null only for a failure, so failures go back to the caller before any
        // state is touched.
        val response = result.getOrNull() ?: return result

        response.discoverBuckets.firstOrNull { it.displayType == "FAVORITES" }
            ?.let { bucket ->
                val ids = bucket.items?.map { it.information.itemId }?.toSet() ?: return@let
                repository.favoritesRepository.setAll(ids)
            }

        // Buckets whose items are null count as having no dynamic prices.
        repository.isRefreshing = response.discoverBuckets.any {
            it.items?.any { item ->
                item.information.dynamicPriceInfo != null
            } ?: false
        }

        val hasAvailable = response.discoverBuckets
            .firstOrNull { it.displayType == "FAVORITES" }
            ?.items
            ?.any { it.itemsAvailable > 0 } ?: false

        // updateScope is always called on the main thread, even when the bucket list is empty, and
        // then receives false.
        withContext(Dispatchers.Main) {
            updateScope(scope, hasAvailable)
        }

        return result
    }
}
