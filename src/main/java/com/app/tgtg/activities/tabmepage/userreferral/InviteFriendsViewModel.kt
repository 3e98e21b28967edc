package com.app.tgtg.activities.tabmepage.userreferral

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.userreferral.ui.fetchUserImpact
import com.app.tgtg.R
import kotlinx.coroutines.launch
import tracking.EventTrackingManager
import app.repository.UserRepository
import com.google.android.gms.internal.measurement.CoroutineUtils
import java.util.Locale

class InviteFriendsViewModel(
    repository: UserRepository,
    tracking: EventTrackingManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val userRepository: UserRepository = repository
    private val eventTrackingManager: EventTrackingManager = tracking
    // The loading flag: true while the user's impact is fetched.
    val countryState = MutableLiveData<Boolean?>()
    val country: MutableLiveData<Boolean?> = countryState
    val errorMessage = MutableLiveData<String?>()

    /** The user's data and settings, as the invite share reads them. */
    val userManager: UserRepository get() = userRepository

    val eventTracker: EventTrackingManager get() = eventTrackingManager

    /** What an invited friend gets off a first bag, in its currency (e.g. "€3.00"); empty while the server gave none. */
    fun getRewardText(context: Context): String =
        CoroutineUtils.formatPrice(userRepository.getUserSettings().userReferralReward)

    init {
        countryState.value = true
        viewModelScope.launch { fetchUserImpact(this@InviteFriendsViewModel) }
    }

    fun getCountryName(context: Context): String? {
        return try {
            val countryIso = userRepository.getUser().countryIso
            if (countryIso != null) {
                Locale(
                    "",
                    countryIso
                ).displayCountry
            } else {
                null
            }
        } catch (e: Exception) {
            context.getString(R.string.country_unknown)
        }
    }
}
