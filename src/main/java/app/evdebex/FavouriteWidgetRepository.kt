package app.evdebex

import android.content.Context
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import androidx.work.WorkManager
import app.api2.TgtgApi
import app.consent.state.AppSettings
import app.repository.UserRepository
import com.app.tgtg.model.remote.widgets.request.FavouriteWidgetRequest
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse

/**
 * The favourites the home-screen widgets show: fetched for the signed-in user, and refreshed
 * through the widget update worker when favourites or the start-up data change.
 */
class FavouriteWidgetRepository(
    private val context: Context,
    private val apiService: TgtgApi,
    private val userRepository: UserRepository,
    private val workManager: WorkManager
) {
    private val enabledWidgets = HashSet<String>()

    suspend fun fetchFavourites(): Result<FavouriteWidgetResponse> =
        apiService.getFavouriteWidgets(FavouriteWidgetRequest(userRepository.getUser().userId))

    /**
     * Marks the cached widget data stale and has each enabled widget updated: the update
     * broadcast com.app.tgtg.evdeBex.WidgetUpdateWorker sends.
     */
    fun refresh() {
        AppSettings.setWidgetCacheInvalidated(true)
        for (name in enabledWidgets.toList()) {
            val provider = ComponentName(context.packageName, WIDGET_PROVIDERS[name] ?: WIDGET_PROVIDERS.getValue("smallWidget"))
            val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
            context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }

    fun refreshWidgets() = refresh()

    /** A widget of this kind was placed on the home screen. */
    fun enableWidget(name: String) {
        enabledWidgets.add(name)
    }

    /** The last widget of this kind was removed: it gets no more updates. */
    fun stopForceUpdate(name: String) {
        enabledWidgets.remove(name)
    }

    private companion object {
        val WIDGET_PROVIDERS = mapOf(
            "largeWidget" to "com.app.tgtg.evdeBex.FavouritesLargeWidget",
            "smallWidget" to "com.app.tgtg.evdeBex.FavouritesSmallWidget"
        )
    }
}
