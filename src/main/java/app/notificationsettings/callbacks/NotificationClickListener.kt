/*
 * Click listener for the notification settings screen that ignores the clicked view: mode 0 runs
 * the activity's back-press dispatch, and any other mode calls handleChoice(false).
 */
package app.notificationsettings.callbacks

import android.view.View
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity

class NotificationClickListener(
    private val activity: NotificationSettingsActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.handleChoice(false)
        }
    }
}
