package com.app.tgtg.activities.donations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.TgtgApi
import app.ui.donation.ItemFetcher
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * The donation screen's item: passed in by the discover card ("donation"), or fetched by its id
 * when an interrupted donation payment is resumed ("itemId").
 */
class DonationViewModel(
    val api: TgtgApi,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    var donation: Item? = null

    /** The donation item once it was fetched by its id. */
    val loadedDonation = MutableLiveData<Item>()

    fun loadDonation(itemId: String) {
        viewModelScope.launch {
            ItemFetcher(this@DonationViewModel, itemId).fetch()
            donation?.let { loadedDonation.value = it }
        }
    }
}
