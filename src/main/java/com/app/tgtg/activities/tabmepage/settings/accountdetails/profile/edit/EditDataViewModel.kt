package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserGender
import app.editdata.FetchEmailStatusJob
import app.editdata.RequestEmailChangeJob
import app.editdata.VerifyEmailStatusJob
import app.editdata.resendWelcomeEmail
import app.ui.editaddress.UserAddressType
import emailstatus.EmailChangeEvent
import emailstatus.EmailStatusEvent
import emailstatus.EventSource
import emailstatus.ResendType
import kotlinx.coroutines.launch
import app.repository.AppRepository
import repository.UserRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

class EditDataViewModel(
    private val savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val appRepository: AppRepository,
) : ViewModel() {

    var gender: UserGender? = null
    var dietaryPreferences: DietaryPreferences? = null

    private val _emailStatusLiveData = MutableLiveData<Boolean>()
    val emailStatusLiveData = _emailStatusLiveData

    private val _emailChangeLiveData = MutableLiveData<Boolean>()
    val emailChangeLiveData = _emailChangeLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = _loadingLiveData

    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData = _errorLiveData

    private val _saveSuccessLiveData = MutableLiveData<Boolean>()
    val saveSuccessLiveData = _saveSuccessLiveData

    private val _confirmedLiveData = MutableLiveData<Boolean>()
    val confirmedLiveData = _confirmedLiveData

    /** The last e-mail status the server reported. */
    val emailStatusEvent = MutableLiveData<EmailStatusEvent>()

    /** The outcome of the last e-mail change request. */
    val emailChangeEvent = MutableLiveData<EmailChangeEvent>()

    // Country of the address being edited, or the user's country when there is none yet
    val initialCountryIso: String? = if (findAddress() != null) {
        findAddress()?.country
    } else {
        userRepository.getUserData().countryIso
    }

    val updateEvent by lazy { MutableLiveData<Boolean>() }

    var countryIso: String = ""
    var phoneNumber: String = ""
    var email: String = ""

    /**
     * Failures are reported through errorLiveData rather than thrown, so callers inside
     * viewModelScope keep running after a failed refresh.
     */
    private suspend fun refreshUserData() {
        val exception = userRepository.refreshUserData().exceptionOrNull()
        exception?.let { _errorLiveData.postValue(it) }
    }

    /**
     * As with refreshUserData, a failed update is posted to errorLiveData and does not stop the
     * caller.
     */
    suspend fun saveUserData(userData: UserData) {
        val exception = userRepository.updateUserData(userData).exceptionOrNull()
        exception?.let { _errorLiveData.postValue(it) }
    }

    /**
     * Unlike the other two helpers, this wraps a call that throws, so any Exception is caught here
     * and posted to errorLiveData.
     */
    private suspend fun fetchUserData() {
        try {
            userRepository.fetchUserData()
        } catch (ex: Exception) {
            _errorLiveData.postValue(ex)
        }
    }

    suspend fun getSortedCountries() =
        appRepository.getAppSettings().sortedCountries

    /**
     * Returns the first address whose type matches the ADDRESS_TYPE saved-state entry. When that
     * entry is absent, addressType is null and only an address with a null type could match.
     */
    fun findAddress(): UserAddress? =
        userAddresses?.firstOrNull { it?.userAddressType == addressType }

    val userDietaryPreferences get() = userRepository.getUserData().dietary

    fun fetchEmailStatus(source: EventSource) {
        viewModelScope.launch {
            FetchEmailStatusJob(this@EditDataViewModel, source).run()
        }
    }

    suspend fun getCountries() =
        appRepository.getAppSettings().countries

    /**
     * Read from the repository on every access, so this reflects the latest cached user data
     * rather than a snapshot.
     */
    val userAddresses get() = userRepository.getUserData().userAddresses

    /**
     * Read from the saved state each time, so it survives process recreation as long as the
     * launching arguments held the key.
     */
    val addressType: UserAddressType?
        get() = savedStateHandle.get<UserAddressType>("ADDRESS_TYPE")

    val userGender get() = userRepository.getUserData().gender

    fun requestEmailChangeCode(newEmail: String, resendType: ResendType) {
        viewModelScope.launch {
            email = newEmail
            RequestEmailChangeJob(this@EditDataViewModel, newEmail, resendType).run()
        }
    }

    /** Sends the change request for [email] again, e.g. for a new confirmation link. */
    suspend fun resendVerificationEmail(email: String, resendType: ResendType) {
        RequestEmailChangeJob(this, email, resendType).run()
    }

    /** Mails the current address its confirmation link again; a failure is thrown to the caller. */
    suspend fun verifyCurrentEmail() {
        userRepository.resendWelcomeEmail().getOrThrow()
    }

    /** Reads the user from the server again, so the screen shows what was saved. */
    suspend fun reloadUser() {
        refreshUserData()
    }

    /**
     * Sends the user's pending changes (the repository's user update). When the server refuses
     * them, [onFailure] puts the edited field back and the error is posted.
     */
    fun updateUser(onFailure: Runnable) {
        _loadingLiveData.value = true
        viewModelScope.launch {
            userRepository.updateUserData(userRepository.getUserUpdate())
                .onSuccess {
                    updateEvent.value = true
                    _confirmedLiveData.value = true
                }
                .onFailure {
                    onFailure.run()
                    _errorLiveData.value = it
                }
            _loadingLiveData.value = false
        }
    }

    /**
     * Success is reset to false before loading starts, so observers never see a stale true during
     * a new save.
     */
    fun saveChanges(onSaved: Runnable?) {
        _saveSuccessLiveData.postValue(false)
        _loadingLiveData.postValue(true)
        viewModelScope.launch {
            // The repository's current user data is saved as it is. Field edits must already be
            // written into it before this call.
            saveUserData(userRepository.getUserData())
            // Runs even when the save failed, because saveUserData only posts the error and does
            // not throw.
            onSaved?.run()
        }.invokeOnCompletion {
            // invokeOnCompletion fires on normal finish, failure and cancellation, so the loading
            // indicator is always cleared.
            _loadingLiveData.postValue(false)
        }
    }

    // Always reported as the field-save event, whatever action is passed
    fun trackEditDataFieldSaveEvent(action: TrackingAction?, extraParams: Map<EventParam, Any?>?) {
        eventTrackingManager.trackEvent(TrackingAction.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE, extraParams)
    }

    fun fetchAddressData() {
        viewModelScope.launch {
            refreshUserData()
        }
    }

    // The members below are the names the edit data and edit address screens' callbacks use.

    /** The name, gender and diet the user had when the screen opened. */
    val initialName: String? = userRepository.getUserData().name
    val initialGender: UserGender? = userRepository.getUserData().gender
    val initialDietary: DietaryPreferences? = userRepository.getUserData().dietary

    /** True while a request of the screen runs. */
    val isLoading get() = loadingLiveData

    /** True while the e-mail verification is being checked. */
    val verifyingEmail = MutableLiveData<Boolean>()

    val emailChangeStatusEvent get() = emailStatusEvent

    /** The gender and diet in the pending user update (what a failed update puts back). */
    fun currentGender() = userRepository.getUserUpdate().gender
    fun currentDietary() = userRepository.getUserUpdate().dietary

    fun sendEmailChangeEmail(newEmail: String, resendType: ResendType) = requestEmailChangeCode(newEmail, resendType)

    fun verifyEmailStatus(source: EventSource) = fetchEmailStatus(source)

    /** Sends the verification the e-mail status asks for; [onVerifyCurrent] runs after the current address was mailed. */
    suspend fun checkEmailVerification(onVerifyCurrent: () -> Unit) = VerifyEmailStatusJob(this, onVerifyCurrent).run()

    fun addressType() = addressType

    fun userAddresses() = userAddresses

    fun getAddresses() = userAddresses

    /** The saved address of the type being edited, which the form is compared with. */
    fun originalAddress() = findAddress()

    /** Sends the edited address list; [onFailure] puts the previous list back. */
    fun updateAddresses(onFailure: Runnable) = updateUser(onFailure)

    fun track(action: TrackingAction, params: Map<EventParam, Any?>) = eventTrackingManager.trackEvent(action, params)
}
