package time

import android.content.Context
import app.ui.TimeUtil
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The item cards' pickup time helpers, on the app's TimeUtil. Dates are the server's UTC strings.

fun String?.isPickupToday(): Boolean = TimeUtil.isToday(this)

fun String?.isPickupTomorrow(): Boolean = TimeUtil.isTomorrow(this)

/** Whether the pickup starts today (the card shows its time in the darker colour then). */
fun String?.isPickupTimeToday(): Boolean = TimeUtil.isToday(this)

/** The pickup hours, e.g. "17:00 - 18:00". */
fun Context.getPickupIntervalHoursString(interval: PickupInterval): String = TimeUtil.formatIntervalRange(this, interval)

/** The pickup day and hours ("Today: …", "Tomorrow: …", or the date), or the closed label. */
fun Context.getPickupIntervalDateHoursString(interval: PickupInterval, itemState: ItemState?, asBullet: Boolean): String =
    TimeUtil.getInformationIntervalLabel(this, interval, itemState, asBullet).toString()

fun convertObjectToLocalDateTime(dateStr: String?): Date? = TimeUtil.parseUtcDate(dateStr)

/** The day of [date] in the device's time zone, e.g. "Mon 12 Dec" (with the year when asked). */
fun formatDateObject(date: Date?, withYear: Boolean): String {
    if (date == null) return ""
    val pattern = if (withYear) "EEE d MMM yyyy" else "EEE d MMM"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
