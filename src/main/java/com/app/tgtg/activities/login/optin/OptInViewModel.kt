package com.app.tgtg.activities.login.optin

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.state.AppSettings
import app.consent.state.LocationSettingsHelper
import app.talvonex.OptInContext
import app.talvonex.OptInNavigationCoroutine
import holder.ValueHolder
import id.UiEvent
import kotlinx.coroutines.launch
import repository.UserRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * The newsletter or push opt-in ([optInType]) after a sign-up or log-in, or asked again later
 * ([context]); the answer is stored with the user, then the next step opens ([navigation]).
 */
class OptInViewModel(
    val locationSettingsHelper: LocationSettingsHelper,
    repository: UserRepository,
    tracking: EventTrackingManager,
    val notificationManager: NotificationManagerCompat,
) : ViewModel() {

    val userRepository: UserRepository = repository
    val eventTrackingManager: EventTrackingManager = tracking

    /** "newsletter" or "push"; set by the screen from its extras. */
    var optInType: String = "newsletter"
    var context: OptInContext = OptInContext.SIGNUP

    /** The next screen to open. */
    val navigation = MutableLiveData<UiEvent>()

    /** true: ask for the notification permission (push opt-in accepted). */
    val boolEvent = MutableLiveData<Boolean>()

    /** A failure to refresh the user before moving on, in a ValueHolder. */
    val errorHolder = MutableLiveData<ValueHolder>()

    val optInHelper = OptInHelper()

    /** Push notifications are on already, so the push step is not asked after the newsletter. */
    val skipPushPrompt: Boolean
        get() = notificationManager.areNotificationsEnabled() && userRepository.getUser().wantsPushNotifications

    /** A voucher waits for the user: a campaign link's code or one the account holds. */
    val hasVoucher: Boolean
        get() = !AppSettings.appsettings.getString("deeplink_voucher_code", null).isNullOrEmpty() ||
            userRepository.getUserSettings().hasAnyVouchers == true

    fun placement(): String = when (context) {
        OptInContext.SIGNUP -> "Signup"
        OptInContext.LOGIN -> "Login"
        OptInContext.REOPTIN -> "Reoptin"
    }

    /** The user's choice is sent with the user data, then the next step opens. */
    fun finishOptIn() {
        viewModelScope.launch {
            userRepository.updateUserData(userRepository.getUser())
            OptInNavigationCoroutine(this@OptInViewModel).run()
        }
    }

    /** Declined: the newsletter (or push) stays off and the flow goes on. */
    fun onOptOut() {
        if (optInType == "newsletter") {
            userRepository.currentUser().wantsNewsletter = false
            AppSettings.setEmailReOptInSeen(true)
        } else {
            userRepository.currentUser().wantsPushNotifications = false
            AppSettings.setPushReOptInSeen(true)
        }
        finishOptIn()
    }

    /** Push opt-in answered by the system's permission dialog. */
    fun onPushPermissionResult(granted: Boolean) {
        userRepository.currentUser().wantsPushNotifications = granted
        if (granted) AppSettings.setPushOptInTimestamp(System.currentTimeMillis())
        finishOptIn()
    }

    /** Closed without answering: the flow goes on unchanged. */
    fun goBack() {
        viewModelScope.launch { OptInNavigationCoroutine(this@OptInViewModel).run() }
    }

    /** Tracks the answers and records a marketing opt-in. */
    inner class OptInHelper {
        fun track(action: TrackingAction, params: Map<EventParam, Any?>) = eventTrackingManager.track(action, params)

        fun setOptIn(optIn: Boolean) {
            AppSettings.setNewsletterChanged(true)
            if (optIn) AppSettings.setEmailOptInTimestamp(System.currentTimeMillis())
        }
    }
}
