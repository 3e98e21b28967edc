/*
 * Collects the notification settings screen's views behind typed properties. inflate builds the
 * layout with no parent, and bind resolves each required view by id. bind also binds the included
 * toolbar through ToolbarBinding and gathers the seven day selectors into one list. Any absent id
 * throws at once, so a returned binding is complete.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ToolbarBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.DailyReminderSelectorView
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationToggleView

/**
 * The views of the notification settings screen (layout notification_settings_view): the banner
 * shown while the system blocks the app's notifications, one toggle per category, the daily
 * reminder with its seven days, the newsletter toggle and the save button.
 */
class NotificationSettingsBinding(
    val root: ConstraintLayout,
    val toolbar: ToolbarBinding,
    val disabledBanner: LinearLayout,
    val openSystemSettings: TextView,
    val dailyReminderToggle: NotificationToggleView,
    val reminderDays: LinearLayout,
    val days: List<DailyReminderSelectorView>,
    val announcementsToggle: NotificationToggleView,
    val transactionalToggle: NotificationToggleView,
    val supplyAlertsToggle: NotificationToggleView,
    val emailToggle: NotificationToggleView,
    val saveButton: Button,
) {
    /** The layout dialogs of this screen are inflated against. */
    val rootLayout: ConstraintLayout
        get() = root

    companion object {
        /**
         * With no parent, the root carries no container layout params until the caller places it.
         */
        fun inflate(inflater: LayoutInflater): NotificationSettingsBinding =
            bind(inflater.inflate(R.layout.notification_settings_view, null, false))

        fun bind(view: View): NotificationSettingsBinding {
            // The message names the first absent id by its resource name; views looked up after it
            // are not reached.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // days keeps week order with Monday first, so index 0 is Monday and index 6 is Sunday.
            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return NotificationSettingsBinding(
                view as ConstraintLayout,
                ToolbarBinding.bind(find(R.id.toolbar)),
                find(R.id.llNotificationsDisabled),
                find(R.id.tvOpenSystemSettings),
                find(R.id.toggleDailyReminder),
                find(R.id.llReminderDays),
                listOf(R.id.dayMonday, R.id.dayTuesday, R.id.dayWednesday, R.id.dayThursday, R.id.dayFriday,
                    R.id.daySaturday, R.id.daySunday).map { find<DailyReminderSelectorView>(it) },
                find(R.id.toggleAnnouncements),
                find(R.id.toggleTransactional),
                find(R.id.toggleSupplyAlerts),
                find(R.id.toggleEmail),
                find(R.id.btnSave),
            )
        }
    }
}
