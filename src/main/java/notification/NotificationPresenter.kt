package notification

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/** Posts the app's notifications on its channel, when the user allows notifications. */
class NotificationPresenter(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat
) {
    fun createChannel(channelId: String, name: String) {
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(name).build()
        )
    }

    /** Returns false when notifications are switched off and nothing was posted. */
    @SuppressLint("MissingPermission")
    fun show(id: Int, notification: Notification): Boolean {
        if (!notificationManager.areNotificationsEnabled()) return false
        notificationManager.notify(id, notification)
        return true
    }

    fun cancel(id: Int) = notificationManager.cancel(id)

    /** Takes every notification the app has posted off the tray. */
    fun dismiss() = notificationManager.cancelAll()

}
