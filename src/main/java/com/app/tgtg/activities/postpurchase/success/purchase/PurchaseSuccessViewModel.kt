package com.app.tgtg.activities.postpurchase.success.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import callbacks.ResultCallbackManager
import events.EventLiveData
import repository.UserRepository
import sharing.ShareHelper

class PurchaseSuccessViewModel(
    val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set and cleared by the fragment, so they are null whenever no fragment is attached.
     */
    var shareHelper: ShareHelper? = null
    var callbackManager: ResultCallbackManager? = null

    val pageEvents = EventLiveData<PurchaseSuccess>()
    val successEvents = EventLiveData<PurchaseSuccess>()
    val errorEvents = EventLiveData<PurchaseSuccess>()
    val navigationEvents = EventLiveData<PostPurchaseNavigationEvent>()

    fun getSharingUrl(): String? {
        // Returns null if no SHARING_URL was passed in the saved state.
        return savedStateHandle["SHARING_URL"]
    }
}
