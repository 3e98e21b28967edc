package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.state.AppSettings2
import app.notificationsettings.callbacks.loadSettings
import app.notificationsettings.callbacks.saveSettings
import app.repository.UserRepository
import app.ui.FeatureVariantProvider
import com.app.tgtg.model.remote.DailyReminder
import com.app.tgtg.model.remote.user.response.PushNotificationSettings
import kotlinx.coroutines.launch
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * The user's notification choices: the push notification settings (daily reminder days,
 * announcements, important updates, bag alerts) and the e-mail newsletter.
 */
class NotificationSettingsViewModel(
    val savedStateHandle: SavedStateHandle,
    repository: UserRepository,
    tracking: EventTrackingManager,
    val featureVariantProvider: FeatureVariantProvider,
) : ViewModel() {
    val userRepository = repository
    val eventTrackingManager = tracking

    /** The settings as edited on the screen; null until loaded. */
    var settings: PushNotificationSettings? = null

    /** Whether the user wants the e-mail newsletter, as edited on the screen. */
    var newsletter: Boolean = repository.currentUser().wantsNewsletter

    /** True once the user changed something that is not saved yet. */
    var hasChanges = false

    /** Set when saving was chosen on leaving the screen: it closes once the save succeeds. */
    var closeAfterSave = false

    val loading = MutableLiveData<Boolean>()

    /** True when the settings were loaded or saved. */
    val saved = MutableLiveData<Boolean>()

    val error = MutableLiveData<Throwable>()

    /**
     * The settings last saved for the user on this device (what the screen started from), or all
     * off with no reminder days when none were saved; a new copy on every call.
     */
    fun defaultSettings(): PushNotificationSettings =
        AppSettings2.getPushNotificationSettings() ?: PushNotificationSettings(DailyReminder())

    fun load() {
        loading.value = true
        viewModelScope.launch { loadSettings(this@NotificationSettingsViewModel) }
    }

    fun save() {
        viewModelScope.launch { saveSettings(this@NotificationSettingsViewModel) }
    }

    /** Records a switched notification category ([param]) and whether it is now on. */
    fun trackNotificationToggle(param: EventParam, enabled: Boolean) {
        eventTrackingManager.track(TrackingAction.CORE_PUSH_OPTIN, param, enabled)
    }
}
