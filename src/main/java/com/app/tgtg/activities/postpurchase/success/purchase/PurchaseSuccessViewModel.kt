package com.app.tgtg.activities.postpurchase.success.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import android.content.Intent
import app.share.ShareImageHelper
import com.facebook.CallbackManager
import events.EventLiveData
import repository.UserRepository

class PurchaseSuccessViewModel(
    val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set and cleared by the fragment, so they are null whenever no fragment is attached.
     */
    var shareHelper: ShareImageHelper? = null
    var callbackManager: CallbackManager? = null

    val pageEvents = EventLiveData<Boolean>()
    /** The share intent to open, once the share image is ready. */
    val successEvents = EventLiveData<Intent>()
    /** Whether the share is being prepared (the loading overlay shows meanwhile). */
    val errorEvents = EventLiveData<Boolean>()
    /** Set once a share was asked for; the buttons then change to the positive one. */
    val navigationEvents = EventLiveData<Boolean>()
    /** The share runnable's names for navigationEvents and errorEvents. */
    val shareRequested: EventLiveData<Boolean> get() = navigationEvents
    val showShareLoading: EventLiveData<Boolean> get() = errorEvents

    fun getSharingUrl(): String? {
        // Returns null if no SHARING_URL was passed in the saved state.
        return savedStateHandle["SHARING_URL"]
    }
}
