package com.app.tgtg.activities.tabmepage.storelogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SupportRepository
import app.store.login.sendSupportRequest
import app.support.ContactUsReason
import holder.ValueHolder
import kotlinx.coroutines.launch
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * Recommend a store: the form's fields as the user types them, and the recommendation sent to
 * support as a request from the user.
 */
class RecommendStoreViewModel(
    tracking: EventTrackingManager,
    repository: UserRepository,
    val supportRepository: SupportRepository,
) : ViewModel() {
    val analytics: EventTrackingManager = tracking
    val userDataStore: UserRepository = repository

    // The store's name, which the form asks for as the company name.
    val name: String get() = companyName
    var firstName = ""
    var lastName = ""
    var companyName = ""
    var email = ""
    var countryCode = ""
    var phoneNumber = ""
    var postalCode = ""

    /** Each is wrapped so that it is handled once. */
    val loading = MutableLiveData<ValueHolder>()
    val submitted = MutableLiveData<ValueHolder>()
    val error = MutableLiveData<ValueHolder>()

    /** Sends the recommendation; the form builds [message] from its fields. */
    fun sendRecommendation(subject: String, message: String, reason: ContactUsReason) {
        loading.value = ValueHolder(true)
        viewModelScope.launch { sendSupportRequest(this@RecommendStoreViewModel, subject, message, reason) }
    }
}
