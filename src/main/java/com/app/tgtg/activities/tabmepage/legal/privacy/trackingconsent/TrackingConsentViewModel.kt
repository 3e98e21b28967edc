package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookSdk
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.UserRepository
import app.consent.state.AppSettings
import app.consent.state.ConsentRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

@HiltViewModel
class TrackingConsentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    repository: UserRepository,
    tracking: EventTrackingManager,
    consentRepository: ConsentRepository,
    consentScreenUUID: String,
    deviceId: String
) : ViewModel() {
    // The parameters are named as app/di's SwitchingProvider2 (id 53) passes them.
    val userRepository = repository
    val eventTrackingManager = tracking
    private val trackingSettingsManager = consentRepository
    private val trackingScreenUUID = consentScreenUUID
    val deviceCountry = deviceId

    /**
     * Seeded once from the repository when the view model is created; later changes reach it only
     * through setTrackingEnabled.
     */
    val trackingEnabled = j0_2<Boolean>().apply {
        value = trackingSettingsManager.isTrackingEnabled()
    }

    /** [trackingEnabled] under the name the consent dialog's binding reads (TrackingConsentBinding3). */
    @JvmField
    val consentLiveData = trackingEnabled

    /** The stored answer: the dialog's footer shows while marketing data may not be collected. */
    fun isConsentGiven(): Boolean = trackingSettingsManager.isTrackingEnabled()

    /**
     * A missing key reads as false, so the screen is treated as not opened from app start.
     */
    val isFromAppStart: Boolean
        get() = savedStateHandle.get<Boolean>("IS_FROM_APP_START") ?: false

    fun refreshSettings() {
        viewModelScope.launch {
            trackingSettingsManager.refreshTrackingSettings()
        }
    }

    /** [refreshSettings] in the caller's coroutine. */
    suspend fun refreshSettingsBlock() = trackingSettingsManager.refreshTrackingSettings()

    fun setTrackingEnabled(enabled: Boolean) {
        trackingSettingsManager.setTrackingEnabled(enabled)
        // The sinks follow the answer at once (the settings screen's switch stores no more than this).
        eventTrackingManager.refreshTrackingState()
        // Answered: the log-in screen does not ask again before the chosen log-in (q_2.D).
        AppSettings.appsettings.edit().putBoolean("trackingConsentAnswered", true).apply()
        // The repository is written first, then the observed LiveData; the value setter must run
        // on the main thread.
        trackingEnabled.value = enabled
    }

    fun resetTrackingSettings() {
        trackingSettingsManager.resetTrackingSettings()
    }

    fun trackEvent(
        event: TrackingAction,
        key: EventParam,
        value: Any
    ) {
        // value must be Serializable or the cast throws ClassCastException.
        eventTrackingManager.trackEvent(event, key, value as Serializable)
    }

    fun syncTrackingState() {
        eventTrackingManager.refreshTrackingState()
        eventTrackingManager.updateUserProperties(userRepository.getUser(), userRepository.getChosenRegionStore())
        // Tracking state and user properties update synchronously; consent is stored afterwards in
        // a coroutine.
        viewModelScope.launch {
            trackingSettingsManager.storeConsent(deviceCountry)
        }
    }

    // The opt-in flow's names for the steps above (BackPressCallback's branch for this screen):
    // the flow is the screen opened from the app start.
    fun isSyncOptIn(): Boolean = isFromAppStart

    fun dispatchSyncOptionSelected(enabled: Boolean) = setTrackingEnabled(enabled)

    fun save() = syncTrackingState()

    /** The Facebook SDK logs app events and collects the advertiser id only with tracking on. */
    fun notifyOptInViaFacebookSdk() {
        val enabled = trackingEnabled.value == true
        FacebookSdk.setAutoLogAppEventsEnabled(enabled)
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
    }

    fun dispatchSyncOptInFinished() = onOpenedFromAppStart()

    fun onOpenedFromAppStart() {
        viewModelScope.launch {
            trackingSettingsManager.markTrackingScreenShown(trackingScreenUUID)
        }
    }

    // The consent dialog's names for the steps above (ConsentButtonClickListener). Its buttons
    // store the answer the dialog shows (the toggle stores each switch), which also counts as
    // answered; back alone resets the settings (TrackingConsentDialogFragment.dismissAndTrack).
    fun updateStatus() = setTrackingEnabled(trackingEnabled.value == true)

    fun hasChanges(): Boolean = isFromAppStart

    fun commit() = refreshSettings()

    fun notifyChanged() = syncTrackingState()

    fun track(event: TrackingAction, key: EventParam, value: Any) = trackEvent(event, key, value)

    /** "Accept all", as the consent screen's button does it. */
    fun acceptAll(enabled: Boolean) = setTrackingEnabled(enabled)

    val consentChanged: MutableLiveData<Boolean> get() = trackingEnabled
}
