package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import com.app.tgtg.model.remote.DailyReminder
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which push notifications the user wants, with the days of the daily reminder.
 */
@Serializable
@Parcelize
data class PushNotificationSettings(
    @SerialName("daily_reminder")
    var dailyReminder: DailyReminder? = null,
    var announcements: Boolean = false,
    var transactional: Boolean = false,
    @SerialName("supply_alerts")
    var supplyAlerts: Boolean = false
) : Parcelable
