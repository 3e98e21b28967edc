/*
 * Picks one state and draws it on every large-widget id through updateLargeWidget. A logged-out
 * user or business mode gets a fixed state at once. Otherwise a cache flagged as invalidated is
 * cleared first. An offline device then shows the cached response, while an online one fetches
 * favourites, caches them and maps them to Available, NoFavourites or Unavailable; a failed fetch
 * is logged and drawn as Failure. The cache and its flag live in AppSettings, the same calls the
 * small-widget updater uses.
 */
package app.evdebex

import android.appwidget.AppWidgetManager
import android.content.Context
import com.app.tgtg.evdeBex.FavouritesLargeWidget
import largewidget.updateLargeWidget
import network.isNetworkAvailable
import app.consent.state.AppSettings
import timber.log.Timber

class LargeWidgetUpdater(
    private val widget: FavouritesLargeWidget,
    private val context: Context,
    private val appWidgetIds: IntArray,
    private val appWidgetManager: AppWidgetManager
) {
    suspend fun update() {
        // Login is checked before business mode, so a logged-out user sees NoUser even when
        // isBusinessMode is true.
        val forcedUiWidgetState = if (!widget.userRepository.tokenManager.isLoggedIn) {
            NoUser
        } else if (AppSettings.settings.getBoolean("isBusinessMode", false)) {
            MyStoreUser
        } else {
            null
        }

        if (forcedUiWidgetState != null) {
            appWidgetIds.forEach { widgetId ->
                context.updateLargeWidget(
                    appWidgetManager = appWidgetManager,
                    widgetId = widgetId,
                    widgetState = forcedUiWidgetState
                )
            }
            // Returning here skips the cache and the network entirely.
            return
        }

        // Drop the cached response once it has been marked as outdated
        if (AppSettings.isWidgetCacheInvalidated()) {
            // Clearing before the offline check means an outdated response is never shown offline;
            // the widget shows NoInternet until a fetch succeeds.
            AppSettings.setCachedWidgetResponse(null)
            AppSettings.setWidgetCacheInvalidated(false)
        }

        val isNotOnline = !context.isNetworkAvailable()

        if (isNotOnline) {
            val cachedWidgetResponse = AppSettings.getCachedWidgetResponse()
            // A cached response with null or empty items falls to NoInternet, not NoFavourites.
            val uiState = if (cachedWidgetResponse != null && !cachedWidgetResponse.items.isNullOrEmpty()) {
                Available(cachedWidgetResponse.currentTime, cachedWidgetResponse.items!!)
            } else {
                NoInternet
            } ?: NoInternet

            appWidgetIds.forEach { widgetId ->
                context.updateLargeWidget(
                    appWidgetManager = appWidgetManager,
                    widgetId = widgetId,
                    widgetState = uiState
                )
            }
            return
        }

        val widgetItems = widget.favouriteWidgetRepository.fetchFavourites()
        // Any successful response, even one with no items, replaces the cache that offline updates
        // read.
        widgetItems.onSuccess { response ->
            AppSettings.setCachedWidgetResponse(response)
            val uiState = if (response.items != null && response.items!!.isNotEmpty()) {
                Available(response.currentTime, response.items!!)
            } else if(response.noOfFavourites == 0) {
                NoFavourites
            } else {
                Unavailable(
                    message = ""
                )
            }
            appWidgetIds.forEach { widgetId ->
                context.updateLargeWidget(
                    appWidgetManager = appWidgetManager,
                    widgetId = widgetId,
                    widgetState = uiState
                )
            }
        }
        // A Result is either success or failure, so only one of the two branches draws; a failure
        // leaves the cache as it was.
        widgetItems.exceptionOrNull()?.let {
            Timber.e(it)
            appWidgetIds.forEach { widgetId ->
                context.updateLargeWidget(
                    appWidgetManager = appWidgetManager,
                    widgetId = widgetId,
                    widgetState = Failure
                )
            }
        }
    }
}
