package app.ui

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/**
 * Reads the device's push token from Firebase Messaging; null when there is none (no Firebase
 * project set up on this build, no Play services, or the request failed). Callers run it off the
 * main thread ([completion] is the caller's frame when it is passed to withContext as a block).
 */
class PushTokenLoader(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? = invoke()

    suspend operator fun invoke(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        null
    }
}
