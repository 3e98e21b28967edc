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
