/*
 * Lets the user change notification settings on the screen and save them together. The view model
 * holds the settings object and a hasChanges flag. Toggles and day clicks go to a
 * NotificationToggleAction with a mode number, and the edit handlers below end in
 * onSettingsChanged, which enables the save button. The first value of viewModel.saved binds the
 * loaded settings, and every later value goes to the save handler. handleChoice answers the
 * unsaved-changes popup, and updateNotificationState shows a banner while the system blocks
 * notifications.
 */
package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.activities.injection.ActivityInjector
import app.common.LoadingController
import app.discover.items.ClickDispatcher
import app.notificationsettings.callbacks.NotificationClickListener
import app.notificationsettings.callbacks.NotificationSettingsAction
import app.notificationsettings.callbacks.NotificationToggleAction
import app.obnedor.actions.ActionLambda
import app.privacy.BackPressCallback
import com.app.tgtg.R
import com.app.tgtg.model.remote.DailyReminder
import databinding.NotificationSettingsBinding

/**
 * Which notifications the user gets: the daily reminder and its days, announcements, important
 * updates (orders), bag alerts, and the e-mail newsletter. Changes are kept until saved; leaving
 * with unsaved changes asks first.
 */
class NotificationSettingsActivity : ActivityInjector(10) {
    val viewModel: NotificationSettingsViewModel by viewModels()
    lateinit var binding: NotificationSettingsBinding
    private val backPressedCallback = BackPressCallback(8, this)

    /** When true, coming back to the screen reads the system's notification state again. */
    var shouldRefresh = true

    /**
     * The controller is created on first use by NotificationSettingsAction in mode 2.
     */
    val loadingController: LoadingController by lazy {
        NotificationSettingsAction(this, 2).invoke() as LoadingController
    }

    /** The first settings the server sent are shown; later ones are saves. */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.toolbar.titleView.setText(R.string.notification_settings_title)
        binding.toolbar.actionButton.visibility = View.GONE
        binding.toolbar.backButton.setOnClickListener(NotificationClickListener(this, 0))
        binding.openSystemSettings.setOnClickListener { NotificationSettingsAction(this, 3).invoke() }

        binding.dailyReminderToggle.setTitle(getString(R.string.notification_settings_daily_reminder_title))
        binding.dailyReminderToggle.setDescription(getString(R.string.notification_settings_daily_reminder_description))
        binding.announcementsToggle.setTitle(getString(R.string.notification_settings_announcements_title))
        binding.announcementsToggle.setDescription(getString(R.string.notification_settings_announcements_description))
        binding.transactionalToggle.setTitle(getString(R.string.notification_settings_transactional_title))
        binding.transactionalToggle.setDescription(getString(R.string.notification_settings_transactional_description))
        binding.supplyAlertsToggle.setTitle(getString(R.string.notification_settings_supply_alerts_title))
        binding.supplyAlertsToggle.setDescription(getString(R.string.notification_settings_supply_alerts_description))
        binding.emailToggle.setTitle(getString(R.string.notification_settings_email_title))
        binding.emailToggle.setDescription(getString(R.string.notification_settings_email_description))

        // Modes 0 to 6 are Monday to Sunday, 7 the daily reminder, 8 to 10 the categories.
        binding.days.forEachIndexed { day, view ->
            view.setOnClickListener(ClickDispatcher(view, 8, NotificationToggleAction(this, day)))
        }
        // The four category toggles use modes 7 to 10 of the same action type as the days. The
        // e-mail toggle goes to an ActionLambda that holds the binding.
        binding.dailyReminderToggle.onToggle = NotificationToggleAction(this, 7)
        binding.announcementsToggle.onToggle = NotificationToggleAction(this, 8)
        binding.transactionalToggle.onToggle = NotificationToggleAction(this, 9)
        binding.supplyAlertsToggle.onToggle = NotificationToggleAction(this, 10)
        binding.emailToggle.onToggle = ActionLambda(this, 9, binding)
        // Save is not guarded here; refreshSaveButton keeps the button disabled while hasChanges
        // is false.
        binding.saveButton.setOnClickListener { viewModel.save() }

        viewModel.loading.observe(this) { NotificationToggleAction(this, 11).invoke(it) }
        viewModel.error.observe(this) { NotificationToggleAction(this, 12).invoke(it) }
        val savedAction = ActionLambda(this, 10, viewModel)
        // The first value, the load result, only binds the screen and is not reported as a save;
        // every later value goes to savedAction.
        viewModel.saved.observe(this) { saved ->
            if (!loaded) {
                loaded = true
                bindSettings()
            } else {
                savedAction.invoke(saved)
            }
        }

        viewModel.load()
        setupContentLayout()
    }

    override fun onResume() {
        super.onResume()
        NotificationSettingsAction(this, 5).invoke()
        shouldRefresh = true
    }

    /** Shows the loaded settings and the newsletter choice. */
    private fun bindSettings() {
        // With nothing loaded, the defaults are stored in the view model, so later edits change
        // this same object.
        val settings = viewModel.settings ?: viewModel.defaultSettings()
        viewModel.settings = settings
        // A missing reminder is created and attached to the settings, so later edits have an
        // object to change.
        val reminder = settings.dailyReminder ?: DailyReminder().also { settings.dailyReminder = it }
        // This order must match binding.days, where index 0 is Monday. Example: with only friday
        // true, the view at index 4 is the only one filled.
        val days = listOf(reminder.monday, reminder.tuesday, reminder.wednesday, reminder.thursday,
            reminder.friday, reminder.saturday, reminder.sunday)
        binding.days.forEachIndexed { index, view -> view.updateState(days[index]) }
        // The reminder toggle is on when any day is on, and the row of days is shown only in that
        // case.
        binding.dailyReminderToggle.setToggle(days.any { it })
        binding.reminderDays.visibility = if (days.any { it }) View.VISIBLE else View.GONE
        binding.announcementsToggle.setToggle(settings.announcements)
        binding.transactionalToggle.setToggle(settings.transactional)
        binding.supplyAlertsToggle.setToggle(settings.supplyAlerts)
        binding.emailToggle.setToggle(viewModel.newsletter)
        updateNotificationState()
        refreshSaveButton()
    }

    /** Shows the banner while the system blocks this app's notifications. */
    fun updateNotificationState() {
        // This reads the system's current answer on every call, so a change made in the system
        // settings shows on the next call.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.disabledBanner.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /** Answer of the unsaved-changes popup: save and close, or close without saving. */
    fun handleChoice(save: Boolean) {
        if (save) {
            // The flag is set before save so the save result can tell that the screen should close
            // afterwards.
            viewModel.closeAfterSave = true
            viewModel.save()
        } else {
            // Choosing not to save drops the edits and slides the screen out from left to right.
            finish()
            overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        }
    }

    /**
     * The toggle is worked out again from all the day views. Example: turning off the only active
     * day switches the reminder toggle off.
     */
    fun onReminderDayChanged(enabled: Boolean) {
        // The reminder stays on while at least one day is chosen.
        binding.dailyReminderToggle.setToggle(binding.days.any { it.isActive })
        onSettingsChanged()
    }

    /** Turning the reminder on picks every day; turning it off clears them. */
    fun onDailyReminderToggled() {
        val enabled = binding.dailyReminderToggle.isToggled
        // All seven days take the toggle's state. The reminder object is replaced rather than
        // edited, and only when settings exist.
        viewModel.settings?.dailyReminder = DailyReminder(enabled, enabled, enabled, enabled, enabled, enabled, enabled)
        binding.days.forEach { it.updateState(enabled) }
        // The days row follows the toggle, as it does in bindSettings.
        binding.reminderDays.visibility = if (enabled) View.VISIBLE else View.GONE
        onSettingsChanged()
    }

    fun onSettingsChanged() {
        // Any edit marks the screen as changed; showSavedMessage clears the flag again.
        viewModel.hasChanges = true
        refreshSaveButton()
    }

    fun refreshSaveButton() {
        // This runs after every change and when the settings are bound, so the button follows
        // hasChanges.
        binding.saveButton.isEnabled = viewModel.hasChanges
    }

    fun showSavedMessage() {
        // The flag is cleared because the saved state now matches the screen.
        viewModel.hasChanges = false
        Toast.makeText(this, R.string.notification_settings_saved, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
