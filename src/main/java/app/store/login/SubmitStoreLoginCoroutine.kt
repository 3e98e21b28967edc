package app.store.login

import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tracking.EventParam
import tracking.TrackingAction

/**
 * Sends the store sign-up to the business support desk with the contact details of the form, so
 * that the store is contacted; the loading overlay goes on both outcomes, a failure is shown.
 */
@Suppress("UNUSED_PARAMETER")
fun SubmitStoreLoginCoroutine(
    model: StoreLoginViewModel,
    completion: Continuation<*>?,
): suspend (CoroutineScope) -> Unit = {
    val request = BusinessSupportRequest(
        message = "Store sign-up. E-mail: ${model.email}, phone: +${model.phoneCountryCode} ${model.phoneNumber}" +
            (model.country?.iso?.let { ", country: $it" } ?: ""),
        subject = "Store sign-up",
        userId = model.userRepository.getUser().userId,
    )
    model.userRepository.apiService.createBusinessSupportRequest(request)
        .onSuccess {
            model.loading.postValue(false)
            model.tracking.trackEvent(TrackingAction.ACTION_STORE_SUBMIT, EventParam.TYPE, "Signup")
        }
        .onFailure {
            model.loading.postValue(false)
            model.error.postValue(it)
        }
}
