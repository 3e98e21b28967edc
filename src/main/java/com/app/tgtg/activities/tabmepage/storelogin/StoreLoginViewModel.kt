package com.app.tgtg.activities.tabmepage.storelogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppRepository
import app.store.login.loadCountries
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.UserData
import com.google.i18n.phonenumbers.PhoneNumberUtil
import holder.ValueHolder
import kotlinx.coroutines.launch
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * The store login flow (intro, sign-up, recommend a store), shared by its screens through the
 * join navigation graph: where to go next, the loading state, errors, and the countries a store
 * can sign up in, with the user's own country selected.
 */
class StoreLoginViewModel(
    repository: AppRepository,
    val tracking: EventTrackingManager,
    repository2: UserRepository,
) : ViewModel() {
    val countryRepository: AppRepository = repository
    val userDataStore: UserRepository = repository2

    /** A navigation action id, wrapped so that it is followed once. */
    val navigation = MutableLiveData<ValueHolder>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val countries = MutableLiveData<List<Country>>()
    var selectedCountry: Country? = null

    /** The sign-up form: where the store can be reached. */
    var email = ""
    var phoneNumber = ""
    var phoneCountryCode = ""
    val userRepository: UserRepository
        get() = userDataStore
    val country: Country?
        get() = selectedCountry

    init {
        viewModelScope.launch { loadCountries(this@StoreLoginViewModel) }
    }
}

/**
 * The calling code (without "+") a national number in the store forms is dialled with: the one on
 * the user's profile, else the one of the user's country.
 */
fun phoneCountryCodeOf(user: UserData): String = user.phoneCountryCode?.takeIf { it.isNotBlank() }
    ?: PhoneNumberUtil.getInstance().getCountryCodeForRegion(user.countryIso).takeIf { it != 0 }?.toString().orEmpty()
