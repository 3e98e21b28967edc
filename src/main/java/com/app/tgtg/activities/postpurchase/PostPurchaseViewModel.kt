package com.app.tgtg.activities.postpurchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.UserData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import postpurchase.processPendingCoroutine
import purchaseflow.PostPurchaseStep
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.ui.FeatureVariantProvider
import repository.UserRepository

class PostPurchaseViewModel(
    val savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    experimentManager: FeatureVariantProvider,
) : ViewModel() {

    /**
     * Read once when the view model is created; later profile changes are not seen here.
     */
    val userData: UserData = userRepository.getUserData()
    /**
     * Donations skip the notification and phone steps, and END is always last on both paths.
     */
    val steps = if (savedStateHandle.get<Boolean>("IS_DONATION") ?: false) {
        arrayListOf(
            PostPurchaseStep.EMAIL_EXPLANATION,
            PostPurchaseStep.EMAIL_PROMPT,
            PostPurchaseStep.END
        )
    } else {
        arrayListOf(
            PostPurchaseStep.NOTIFICATION_EXPLANATION,
            PostPurchaseStep.EMAIL_EXPLANATION,
            PostPurchaseStep.EMAIL_PROMPT,
            PostPurchaseStep.PHONE_EXPLANATION,
            PostPurchaseStep.PHONE_PROMPT,
            PostPurchaseStep.END,
        )
    }

    /**
     * Starts off; nothing in this class turns it on.
     */
    var manufactureMode = false
    /**
     * A shared flow with no replay, so a step emitted while nothing collects is lost.
     */
    val mutableEvents = MutableSharedFlow<PostPurchaseStep>()

    val events = mutableEvents.asSharedFlow()

    /**
     * Moves the flow to the next step on viewModelScope; the flag passed in says whether that step
     * should prompt.
     */
    fun onEvent(shouldPrompt: Boolean) {
        viewModelScope.launch { processPendingCoroutine(this@PostPurchaseViewModel, shouldPrompt) }
    }

    /** Continue: the next step is shown with its prompt. */
    fun onNextTapped() = onEvent(true)

    /** Skip: the next step is offered without its prompt. */
    fun onSkipTapped() = onEvent(false)

    /** The answer to the e-mail explanation: only an accepted one leads to the e-mail prompt. */
    fun submitEmailPreference(accepted: Boolean) = onEvent(accepted)

    /** The phone prompt was closed; the flow moves on, prompting the next step only when [prompt]. */
    fun closeDrareFen(prompt: Boolean) = onEvent(prompt)

    fun trackEvent(action: TrackingAction) = eventTrackingManager.trackEvent(action)

    fun isManufacture(): Boolean {
        return savedStateHandle.get<Boolean>("IS_MANUFACTURE") ?: false
    }
}
