/*
 * Zero-argument callbacks for the notification settings activity, where a mode fixed at
 * construction picks one behavior: confirm a choice, open the app settings, create a
 * LoadingController, go to the system notification settings, or refresh the notification state.
 * Modes 3 and 4 and the default share the activity's shouldRefresh flag, so the default refreshes
 * only after mode 3 has set it and before mode 4 clears it.
 */
package app.notificationsettings.callbacks

import android.content.Intent
import android.os.Build
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import app.common.LoadingController
import app.util.ViewUtils

class NotificationSettingsAction(
    private val activity: NotificationSettingsActivity,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> activity.handleChoice(true)
            1 -> ViewUtils.openAppSettings(activity, false, true)
            // Creates the screen's loading controller.
            2 -> return LoadingController(activity)
            3 -> {
                // Setting shouldRefresh first lets the default branch reload the notification state on
                // return from the system settings.
                activity.shouldRefresh = true
                // Opens the system notification settings of this app.
                val intent = Intent()
                // Both branches use one action and differ only in the extras; the older form also
                // passes the app's uid.
                if (Build.VERSION.SDK_INT > 25) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
                activity.startActivity(intent)
            }
            4 -> {
                activity.shouldRefresh = false
                activity.updateNotificationState()
            }
            else -> if (activity.shouldRefresh) {
                activity.updateNotificationState()
            }
        }
        return Unit
    }
}
