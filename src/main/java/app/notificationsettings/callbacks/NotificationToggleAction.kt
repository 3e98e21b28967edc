/*
 * Single-argument callbacks for the notification settings activity, dispatched on the mode fixed
 * at construction. Modes 0 to 10 cast the argument to Boolean and pass it to applyToggle. Mode 11
 * shows or hides the loading indicator. Any other mode treats the argument as a Throwable and
 * shows a generic error toast.
 */
package app.notificationsettings.callbacks

import tracking.EventParam
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity

class NotificationToggleAction(
    private val activity: NotificationSettingsActivity,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * Modes 0 to 6 set Monday through Sunday of the daily reminder and call onReminderDayChanged.
     * Mode 7 ignores value and only calls onDailyReminderToggled. Mode 8, mode 9 and every other
     * mode set announcements, transactional or supplyAlerts, record the toggle under its tracking
     * parameter and call onSettingsChanged.
     */
    fun applyToggle(value: Boolean) {
        when (mode) {
            0 -> {
                // If settings or dailyReminder is null the write is skipped, yet the activity is
                // still told of the change.
                activity.viewModel.settings?.dailyReminder?.monday = value
                activity.onReminderDayChanged(value)
            }
            1 -> {
                activity.viewModel.settings?.dailyReminder?.tuesday = value
                activity.onReminderDayChanged(value)
            }
            2 -> {
                activity.viewModel.settings?.dailyReminder?.wednesday = value
                activity.onReminderDayChanged(value)
            }
            3 -> {
                activity.viewModel.settings?.dailyReminder?.thursday = value
                activity.onReminderDayChanged(value)
            }
            4 -> {
                activity.viewModel.settings?.dailyReminder?.friday = value
                activity.onReminderDayChanged(value)
            }
            5 -> {
                activity.viewModel.settings?.dailyReminder?.saturday = value
                activity.onReminderDayChanged(value)
            }
            6 -> {
                activity.viewModel.settings?.dailyReminder?.sunday = value
                activity.onReminderDayChanged(value)
            }
            7 -> activity.onDailyReminderToggled()
            8 -> {
                activity.viewModel.run {
                    settings?.announcements = value
                    trackNotificationToggle(EventParam.MARKETING, value)
                }
                activity.onSettingsChanged()
            }
            9 -> {
                activity.viewModel.run {
                    settings?.transactional = value
                    trackNotificationToggle(EventParam.IMPORTANT_UPDATES, value)
                }
                activity.onSettingsChanged()
            }
            else -> {
                activity.viewModel.run {
                    settings?.supplyAlerts = value
                    trackNotificationToggle(EventParam.BAG_ALERTS, value)
                }
                activity.onSettingsChanged()
            }
        }
    }

    override fun invoke(value: Any?): Unit = when (mode) {
        in 0..10 -> applyToggle(value as Boolean)
        // Shows or hides the loading indicator.
        11 -> {
            // A null value does nothing, so only a non-null Boolean changes the indicator.
            val visible = value as Boolean?
            if (visible != null) {
                if (visible) {
                    activity.loadingController.show(activity.binding.root)
                } else {
                    activity.loadingController.dismissLoading()
                }
            }
            Unit
        }
        else -> {
            // Null means there is no error, so nothing is shown.
            if (value as Throwable? != null) {
                Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
            }
            Unit
        }
    }
}
