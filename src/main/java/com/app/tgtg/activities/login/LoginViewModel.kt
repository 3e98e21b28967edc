package com.app.tgtg.activities.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.consent.state.AppSettings
import app.consent.state.ConsentRepository
import app.consent.state.LocationSettingsHelper
import app.deeplink.CountriesLoader
import app.deeplink.EmailPinLogin
import app.deeplink.EmailSignUpAction
import app.deeplink.ThirdPartyLoginAction
import app.deeplink.TokenLogin
import app.deeplink.WebToAppLogin
import app.login.LoginType
import app.login.terms.TermsBottomSheet
import app.repository.AppRepository
import app.repository.AuthRepository
import app.repository.ImpressionTracker
import app.repository.StartupManager
import app.talvonex.OptInContext
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Country
import com.app.tgtg.tasks.UserPollingWorker
import holder.ValueHolder
import id.ActivityLaunchRequest
import id.ShowDialogEvent
import id.UiEvent
import kotlinx.coroutines.launch
import loginstate.LoginUiState
import repository.UserRepository
import social.FacebookLogin
import social.GoogleLogin
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * Log-in and sign-up: by e-mail (a PIN from the mail, or its link's token), by a web-to-app token,
 * or with a Facebook or Google token; the screens of the flow (LoginActivity, the e-mail screens,
 * the terms, onboarding) each hold one.
 *
 * Outcomes reach the screen through [loginStateEvents] as [LoginUiState] codes: 2 an error to show
 * ([showError]), 4 a third-party sign-in to retry, 7 no connection, 8 too many attempts.
 */
class LoginViewModel(
    val locationSettingsHelper: LocationSettingsHelper,
    val authRepository: AuthRepository,
    repository: UserRepository,
    repository2: AppRepository,
    val startupManager: StartupManager,
    val impressionTracker: ImpressionTracker,
    val workManagerHelper: WorkManager,
    tracking: EventTrackingManager,
    val consentRepository: ConsentRepository,
) : ViewModel() {

    val userRepository: UserRepository = repository
    val appRepository: AppRepository = repository2
    val eventTrackingManager: EventTrackingManager = tracking

    /** Screens and dialogs to open. */
    val uiEvents = MutableLiveData<UiEvent>()

    /** One-shot [LoginUiState]s, each in a ValueHolder. */
    val loginStateEvents = MutableLiveData<ValueHolder>()

    /** The latest outcome, for the third-party terms sheet. */
    val results: LiveData<LoginUiState> = loginStateEvents.map { it.value as LoginUiState }

    /** Failures to load what a screen needs (the country list), each in a ValueHolder. */
    val errors = MutableLiveData<ValueHolder>()

    val countries = MutableLiveData<List<Country>>()

    /** Set (true) once the onboarding pages were seen. */
    val loginEvent = MutableLiveData<ValueHolder>()

    var email: String? = null
    val currentEmail: String? get() = email
    var pollingId: String? = null
    var country: Country? = null
    var loginType: LoginType? = null
    var loginMethod: String? = null
    var facebookLogin: FacebookLogin? = null
    var googleLogin: GoogleLogin? = null

    /** The sign-up terms the chosen country asks to accept, and the country they belong to. */
    var requiredTerms: CharSequence? = null
    var contract: Country? = null

    fun showError(messageRes: Int) {
        loginStateEvents.postValue(ValueHolder(LoginUiState(2, messageRes)))
    }

    fun track(action: TrackingAction, params: Map<EventParam, Any?>?) = eventTrackingManager.track(action, params)

    fun trackEvent(action: TrackingAction, params: Map<EventParam, Any?>?) = track(action, params)

    /** The login screen's choice; e-mail opens its screen, Facebook and Google the terms sheet. */
    fun onLoginMethodSelected(method: String) {
        loginMethod = method
        when (method) {
            "Facebook", "Google" -> {
                loginType = if (method == "Google") LoginType.GOOGLE_USER else LoginType.FACEBOOK
                uiEvents.value = ShowDialogEvent { TermsBottomSheet() }
            }
            else -> {
                loginType = LoginType.EMAIL_USER
                uiEvents.value = ActivityLaunchRequest(EmailAccessActivity::class.java)
            }
        }
    }

    fun loadCountries() {
        viewModelScope.launch { CountriesLoader(this@LoginViewModel).load() }
    }

    /** The PIN of the login mail for [email] and [pollingId]. */
    fun verifyCode(pin: String) {
        val email = email ?: return
        val pollingId = pollingId ?: return
        viewModelScope.launch { EmailPinLogin(this@LoginViewModel, email, pollingId, pin).invoke() }
    }

    fun submit(pin: String) = verifyCode(pin)

    /**
     * The log-in mail's link can be confirmed anywhere: while the code screen waits, the log-in
     * of [email] and [pollingId] is polled in the background (UserPollingWorker, "UserPolling2").
     */
    fun pollForLogin() {
        val email = email ?: return
        val pollingId = pollingId ?: return
        UserPollingWorker.enqueue(workManagerHelper, email, pollingId)
    }

    /** The polling's state, for the code screen. */
    val polling: LiveData<List<WorkInfo>> get() = workManagerHelper.getWorkInfosForUniqueWorkLiveData(UserPollingWorker.NAME)

    /** The polling logged the user in (the mail's link was confirmed): on as after the link itself. */
    fun onPolledLogin() {
        viewModelScope.launch {
            if (startupManager.refreshStartupWithNotifications()) {
                userRepository.currentUser().userEmailVerified = true
                if (AppSettings.appsettings.getBoolean("emailSignupOngoing", false)) {
                    completeSignUp(LoginType.EMAIL_USER, "Link")
                } else {
                    completeLogin(LoginType.EMAIL_USER, "Link")
                }
            } else {
                showError(R.string.generic_error_servers_are_busy)
            }
        }
    }

    /** The link of the login mail: its code and token log the user in. */
    fun loginWithToken(email: String, code: String, token: String, onError: (Int) -> Unit) {
        this.email = email
        viewModelScope.launch { TokenLogin(this@LoginViewModel, email, code, token, onError).invoke() }
    }

    /** A web-to-app token (a log-in started on the web); [nav] continues once signed in. */
    fun loginWithWebToAppToken(email: String, token: String, nav: () -> Unit, onError: (Int) -> Unit) {
        this.email = email
        viewModelScope.launch { WebToAppLogin(this@LoginViewModel, email, token, nav, onError).invoke() }
    }

    /** The Facebook or Google sign-in's token, or null when it was cancelled or failed. */
    fun onThirdPartyToken(token: String?) {
        val type = loginType ?: return
        if (token == null) {
            loginStateEvents.value = ValueHolder(LoginUiState(4, null))
            return
        }
        viewModelScope.launch { ThirdPartyLoginAction(this@LoginViewModel, type, token).execute() }
    }

    /** Signs the user up with [country] and the e-mail given before (after the terms). */
    suspend fun acceptTerms() {
        country = contract
        EmailSignUpAction(this).execute()
    }

    fun onOnboardingFinished() {
        AppSettings.appsettings.edit().putBoolean("onboardingShown", true).apply()
        loginEvent.value = ValueHolder(true)
    }

    fun trackLogin() = eventTrackingManager.track(TrackingAction.CORE_LOGIN, EventParam.TYPE, loginMethod)

    /** Signed in: the log-in is recorded and the main screen opens in place of the login flow. */
    fun completeLogin(type: LoginType, method: String) {
        finishAuthentication(type, method)
        trackLogin()
        uiEvents.postValue(ActivityLaunchRequest(MainActivity::class.java, clearStack = true))
    }

    fun onLogin(type: LoginType, method: String) = completeLogin(type, method)

    /** Signed up: the new user is asked for the newsletter, then on through onboarding. */
    fun completeSignUp(type: LoginType, method: String) {
        finishAuthentication(type, method)
        eventTrackingManager.track(TrackingAction.CORE_SIGN_UP, EventParam.TYPE, loginMethod)
        val extras = android.os.Bundle().apply {
            putString("OPT_IN_TYPE", "newsletter")
            putSerializable("OPT_IN_CONTEXT", OptInContext.SIGNUP)
        }
        uiEvents.postValue(ActivityLaunchRequest(OptInActivity::class.java, extras, clearStack = true))
    }

    fun onSignUp(type: LoginType, method: String) = completeSignUp(type, method)

    /** The pending e-mail log-in is over: its polling stops and the consent goes with the account. */
    private fun finishAuthentication(type: LoginType, method: String) {
        loginType = type
        loginMethod = method
        AppSettings.appsettings.edit().remove("currentPollingId").putBoolean("partnerLoginOngoing", false).apply()
        workManagerHelper.cancelUniqueWork("UserPolling2")
        val user = userRepository.getUser()
        eventTrackingManager.refreshTrackingState()
        eventTrackingManager.updateUserProperties(user, userRepository.getChosenRegionStore())
        viewModelScope.launch { consentRepository.storeConsent(user.countryIso) }
    }
}
