package com.app.tgtg.activities.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deeplink.SplashSettingsLoader
import app.evdebex.FavouriteWidgetRepository
import app.obnedor.callbacks.SwitchingLambda
import app.repository.StartupManager
import com.app.tgtg.model.remote.UserSettings
import id.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.FlagState
import repository.UserRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * The launcher's start-up: the start-up data is synced before the splash routes on (a signed-in
 * user's user, settings and orders; for a signed-out user the app settings, whose countries
 * sign-up offers); [loadingState] turns false when that is done or failed.
 */
class SplashViewModel(
    val scope: CoroutineScope,
    val startupManager: StartupManager,
    val repository: UserRepository,
    val tracking: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {

    val loadingState = MutableLiveData(FlagState(true))

    /** Screens or dialogs the splash opens (e.g. after a start-up request). */
    val uiEvents = MutableLiveData<UiEvent>()

    private val settings = MutableStateFlow<UserSettings?>(null)

    private var startJob: Job? = null

    fun getSettings(): MutableStateFlow<UserSettings?> = settings

    /**
     * Syncs the start-up data once per view model (AppLifecycleListener leaves the first start to
     * the splash); runs in the application's scope, so leaving the splash does not cancel a sync
     * that the next screen relies on.
     */
    fun start() {
        if (startJob != null) return
        val job = scope.launch {
            startupManager.syncStartup(true)
            if (repository.tokenManager.isLoggedIn) SplashSettingsLoader(this@SplashViewModel).load()
            (loadingState.value as FlagState).update(false)
        }
        job.invokeOnCompletion { SwitchingLambda(27, this).onError(it) }
        startJob = job
    }

    fun trackEvent(action: TrackingAction, params: Map<EventParam, Any?>?) = tracking.trackEvent(action, params)
}
