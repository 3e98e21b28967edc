/*
 * Suspends while storing the given notifications-enabled flag through the view model's user
 * repository.
 */
package solletia

import com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel

class NotificationEnabledCollector(
    private val model: SolleTiaViewModel,
    private val enabled: Boolean) {

    suspend fun collect() {
        model.userRepository.setNotificationsEnabled(enabled)
    }
}
