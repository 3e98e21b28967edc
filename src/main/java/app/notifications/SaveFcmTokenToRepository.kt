/*
 * Passes the token held by this object to the service's app repository when run() is called.
 */
package app.notifications

import com.app.tgtg.services.notifications.TGTGFirebaseMessagingService

internal class SaveFcmTokenToRepository(
    private val service: TGTGFirebaseMessagingService,
    private val token: String,
) {
    suspend fun run() {
        service.appRepository.saveToken(token)
    }
}
