package com.app.tgtg.services.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.di.ServiceInjectorImpl
import app.notifications.SaveFcmTokenToRepository
import app.repository.AppRepository
import com.app.tgtg.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's push messages: a new token is saved for the signed-in user; a message is shown as a
 * notification that opens the app's launcher (the splash) with the message's data, which routes
 * to its "destination" (a rating, favourites, home, ...).
 */
class TGTGFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var appRepository: AppRepository

    lateinit var tokenManager: AuthDataRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        // The service component holds only the singleton component; its fields come from there.
        val component = ServiceInjectorImpl(
            (application as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent
        )
        appRepository = component.module.appRepositoryProvider.get() as AppRepository
        tokenManager = component.module.tokenManagerProvider.get() as AuthDataRepository
    }

    override fun onNewToken(token: String) {
        scope.launch {
            // Without a signed-in user there is nobody to save it for; the main screen registers
            // the token after the log-in.
            if (tokenManager.isLoggedIn) SaveFcmTokenToRepository(this@TGTGFirebaseMessagingService, token).run()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val title = message.notification?.title ?: data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: data["body"] ?: data["message"] ?: return
        val intent = (packageManager.getLaunchIntentForPackage(packageName) ?: return).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("FROM_NOTIFICATION", true)
            for ((key, value) in data) putExtra(key, value)
        }
        val id = (message.messageId ?: data.toString()).hashCode()
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            @Suppress("MissingPermission")
            NotificationManagerCompat.from(this).notify(id, notification)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "tgtg_general"
    }
}
