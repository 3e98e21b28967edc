package app.store.login

import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import com.app.tgtg.model.remote.UserData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-up form changed the user's e-mail or phone: [user], which already holds the new values,
 * is sent to the server so that the store is contacted at them. A failure is shown as an error.
 */
@Suppress("UNUSED_PARAMETER")
fun CheckSignupCoroutine(
    model: StoreLoginViewModel,
    user: UserData,
    completion: Continuation<*>?,
): suspend (CoroutineScope) -> Unit = {
    model.userRepository.updateUserData(user)
        .onFailure { model.error.postValue(it) }
}
