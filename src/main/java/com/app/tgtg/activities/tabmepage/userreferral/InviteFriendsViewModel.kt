package com.app.tgtg.activities.tabmepage.userreferral

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.R
import jd.EventTrackingManager
import app.repository.UserRepository
import java.util.Locale

class InviteFriendsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    private val countryState = MutableLiveData<String?>()
    val country: MutableLiveData<String?> = countryState
    val errorMessage = MutableLiveData<String?>()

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
