package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.app.tgtg.R

/**
 * One day of the daily reminder: a round label that is filled while the reminder is on for that
 * day. The screen flips [isActive] on a click and shows it with [updateState].
 */
class DailyReminderSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    var isActive = false

    init {
        gravity = android.view.Gravity.CENTER
        updateState(false)
    }

    fun updateState(active: Boolean) {
        isActive = active
        setBackgroundResource(if (active) R.drawable.daily_reminder_day_active else R.drawable.daily_reminder_day_inactive)
        setTextColor(ContextCompat.getColor(context, if (active) R.color.neutral_10 else R.color.neutral_80))
        isSelected = active
    }
}
