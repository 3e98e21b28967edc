package app.evdebex

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.app.tgtg.evdeBex.WidgetUpdateWorker
import java.util.concurrent.TimeUnit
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
     * Marks the cached widget data stale and has each enabled widget updated: the widget update
     * worker (com.app.tgtg.evdeBex.WidgetUpdateWorker) sends it the update broadcast.
     */
    fun refresh() {
        AppSettings.setWidgetCacheInvalidated(true)
        for (name in enabledWidgets.toList()) {
            workManager.enqueue(OneTimeWorkRequestBuilder<WidgetUpdateWorker>().setInputData(workDataOf("type" to name)).build())
        }
    }

    fun refreshWidgets() = refresh()

    /**
     * A widget of this kind was placed on the home screen: besides the refreshes the app asks
     * for, the worker updates it at regular intervals (one unique periodic work a kind).
     */
    fun enableWidget(name: String) {
        enabledWidgets.add(name)
        val request = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(FORCE_UPDATE_MINUTES, TimeUnit.MINUTES)
            .setInputData(workDataOf("type" to name))
            .build()
        workManager.enqueueUniquePeriodicWork(forceUpdateWork(name), ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /** The last widget of this kind was removed: it gets no more updates. */
    fun stopForceUpdate(name: String) {
        enabledWidgets.remove(name)
        workManager.cancelUniqueWork(forceUpdateWork(name))
    }

    private fun forceUpdateWork(name: String) = "widget_force_update_$name"

    private companion object {
        /** How often a placed widget is updated without being asked (WorkManager's shortest period is 15). */
        const val FORCE_UPDATE_MINUTES = 30L
    }
}
