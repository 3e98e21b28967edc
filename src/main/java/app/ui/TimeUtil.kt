/*
 * Converts between server date strings, epoch milliseconds and localized text for pickup windows
 * and order dates. parseUtcDate reads "yyyy-MM-dd HH:mm:ss" strings, with 'T' accepted as the
 * separator, as UTC, and most helpers build on it. A null or unparsable string becomes null, 0 or
 * "-" instead of an exception, while the java.time helpers parse ISO strings themselves and throw
 * on bad input. Day and hour counts measure from serverTime; timeUntil and isFutureDate's final
 * comparison use the raw device clock. SimpleDateFormat instances are kept per thread because the
 * class is not thread-safe.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.util.Log
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import app.consent.state.AppSettings
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Time utility class
 */
object TimeUtil {
    /**
     * Server time
     * @return Server time
     */
    fun serverTime(): Long {
        // Subtracts the offset stored under "timeScrew" (0 when absent) from the device clock. For
        // example, a device time of 1,000,000 ms with a stored 5,000 gives 995,000.
        return System.currentTimeMillis() - (AppSettings.settings.getLong("timeScrew", 0L))
    }
    /**
     * Uses the locale's short time style, only for the 12-hour case of formatTimeForLocale.
     */
    private val timeOfDayFormatter: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat.getTimeInstance(
                    java.text.DateFormat.SHORT
                ) as SimpleDateFormat
            }
        }
    val dateFormatShort: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat.getDateInstance(
                    java.text.DateFormat.SHORT
                ) as SimpleDateFormat
            }
        }

    val dateFormatMedium: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat.getDateInstance(
                    java.text.DateFormat.MEDIUM
                ) as SimpleDateFormat
            }
        }

    /**
     * Formats as day/abbreviated month/year in the default locale. formatUtcTimestamp resets its
     * zone on every use.
     */
    private val localDateFormatter: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault())
            }
        }

    /**
     * Gives whole days from server time to the timestamp. TimeUnit.convert truncates toward zero,
     * so the result is negative for past times. A 0 timestamp, which is also what a failed parse
     * yields, gives 0.
     */
    fun daysToTimestamp(timestampInMilliseconds: Long, fromStartOfDay: Boolean): Long {
        var days = 0L
        if (timestampInMilliseconds != 0L) {
            val timestamp = Calendar.getInstance()
            timestamp.timeInMillis = timestampInMilliseconds
            val currentTime = Calendar.getInstance()
            currentTime.timeInMillis = serverTime()
            // Moves the reference to local midnight; milliseconds are not reset. For example, with
            // now at 23:00 and a timestamp 30 hours after today's midnight, this gives 1 day,
            // while the plain 7-hour gap gives 0.
            if (fromStartOfDay) {
                currentTime[Calendar.HOUR_OF_DAY] = 0
                currentTime[Calendar.MINUTE] = 0
                currentTime[Calendar.SECOND] = 0
            }
            days = TimeUnit.DAYS.convert(
                timestamp.timeInMillis - currentTime.timeInMillis,
                TimeUnit.MILLISECONDS
            )
        }
        return days
    }

    /**
     * Gives whole hours from server time, truncated toward zero. For example, 90 minutes ahead
     * gives 1 and 90 minutes past gives -1. A 0 timestamp gives 0.
     */
    fun hoursToTimestamp(timestampInMilliseconds : Long) :Long {
        var hours = 0L
        if (timestampInMilliseconds != 0L) {
            val timestamp = Calendar.getInstance()
            timestamp.timeInMillis = timestampInMilliseconds
            val currentTime = Calendar.getInstance()
            currentTime.timeInMillis = serverTime()
            hours =  TimeUnit.HOURS.convert(timestamp.timeInMillis - currentTime.timeInMillis, TimeUnit.MILLISECONDS)

        }
        return hours
    }

    /**
     * Gives the date with year in the locale style. It returns "-" for null or unparsable input,
     * because parseUtcMillis returns 0 for both.
     */
    fun timestampToCompleteMediumDate(context: Context, dateStr: String?): String {
        val timestamp = parseUtcMillis(dateStr)
        return if (timestamp != 0L)
            DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        else
            "-"
    }

    /**
     * Formats only the date (FORMAT_SHOW_DATE). getInformationIntervalLabel puts this before the
     * time range for days other than today and tomorrow.
     */
    fun timestampToCompleteHoursMinutes(context: Context, dateStr: String?): String {
        val timestamp: Long = parseUtcMillis(dateStr)
        return if (timestamp != 0L) {
            DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE)
        } else {
            "-"
        }
    }

    /**
     * Gives a numeric date with year, with day and month ordered by locale, or "-" when there is
     * no parsable date.
     */
    fun timestampToFriendlyDate(context: Context, dateStr: String?): String {
        val timestamp: Long = parseUtcMillis(dateStr)
        return if (timestamp != 0L) {
            DateUtils.formatDateTime(
                context,
                timestamp,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
            )
        } else {
            "-"
        }
    }

    /**
     * Uses "HH:mm" when there is no context or the device uses 24-hour time. Otherwise it uses the
     * locale's short style, which may add AM/PM. The 24-hour branch builds a new formatter on
     * every call.
     */
    fun formatTimeForLocale(context: Context?, date: Date?): String {
        return when {
            date == null -> "-"
            context == null || DateFormat.is24HourFormat(context) -> {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            }
            else ->  timeOfDayFormatter.get()!!.format(date)
        }
    }

    /**
     * 0 stands for both null and unparsable input, so callers treat 0 as meaning no date.
     */
    fun parseUtcMillis(dateStr: String?): Long = parseUtcDate(dateStr)?.time ?: 0L


    /** The pickup day and hours as text, for voice-over descriptions. */
    fun pickupIntervalLabel(context: Context, pickupInterval: PickupInterval?, itemState: ItemState?, asBullet: Boolean): String =
        getInformationIntervalLabel(context, pickupInterval, itemState, asBullet).toString()

    /**
     * Chooses one of four labels. It shows the closed text when the item is INACTIVE_TODAY or
     * either interval end is null. Otherwise it shows "today: start - end" or "tomorrow: start -
     * end" by the start's local day, or else the date, a bullet or space, and the range.
     */
    fun getInformationIntervalLabel(
        context: Context,
        pickupInterval: PickupInterval?,
        itemState: ItemState?,
        asBullet: Boolean
    ):SpannableStringBuilder {
        val informationText: SpannableStringBuilder
        if (itemState != ItemState.INACTIVE_TODAY && pickupInterval?.intervalStart != null && pickupInterval.intervalEnd != null) {
            if (isToday(pickupInterval.intervalStart!!)) {
                informationText = SpannableStringBuilder(
                    "${context.getString(R.string.generic_collection_time_label_today)}: ${formatIntervalRange(context, pickupInterval)}"
                )
            } else if (isTomorrow(pickupInterval.intervalStart!!)) {
                informationText = SpannableStringBuilder(
                    "${context.getString(R.string.generic_collection_time_label_tomorrow)}: ${formatIntervalRange(context, pickupInterval)}"
                )
            } else {
                val date = timestampToCompleteHoursMinutes(context, pickupInterval.intervalStart)
                informationText = SpannableStringBuilder(
                    "$date${if (asBullet) " • " else " "}${formatIntervalRange(context, pickupInterval)}"
                )
                // The span covers exactly 0 until date.length, so only the date is bold and the
                // separator and times stay regular.
                informationText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    date.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            informationText = SpannableStringBuilder(context.getString(R.string.store_item_label_closed))
        }
        return informationText
    }


    /**
     * The caller must pass a non-null ISO zoned date-time, because ZonedDateTime.parse throws
     * otherwise. The result is the long localized date.
     */
    fun formatLongDate(timestamp: String?): String {
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            .withLocale(Locale.getDefault())

        return ZonedDateTime.parse(timestamp).format(formatter)
    }

    /**
     * month is 0-based, as Calendar expects, unlike formatMonthYear. The current time of day is
     * kept but not shown.
     */
    fun formatDayMonthYear(year: Int, month: Int, dayOfMonth: Int): String {
        val calendar: Calendar = Calendar.getInstance()
            .apply { set(year, month, dayOfMonth) }
        val fmt = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        return fmt.format(calendar.time)
    }

    /**
     * month is 1-based here, so (3, year) yields the third month. Setting day 1 keeps every month
     * valid, so a current day of 31 cannot roll month 2 into the next month.
     */
    fun formatMonthYear(month: Int, year: Int): String {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.MONTH, month - 1)
        cal.set(Calendar.YEAR, year)
        val df: java.text.DateFormat = SimpleDateFormat("MMM yyyy")
        df.calendar = cal
        return df.format(cal.time)
    }

    /**
     * Both ends must be non-null, or !! throws. Each end shows as local time, for example "17:00 -
     * 18:30" on a 24-hour device.
     */
    fun formatIntervalRange(context: Context, pickupInterval: PickupInterval): String {
        return "${formatUtcDate(context, (pickupInterval.intervalStart!!))} - ${formatUtcDate(context, (pickupInterval.intervalEnd!!))}"
    }

    /**
     * Gives milliseconds from the device clock to the date, negative once the date has passed.
     * null gives -1, but an unparsable string gives 0 minus now, a large negative.
     */
    fun timeUntil(isoDateStr: String?): Long =
        isoDateStr?.run {
            parseUtcMillis(isoDateStr) - System.currentTimeMillis()
        } ?: -1L

    /** Whether the time has passed already (on the device's clock); no date counts as passed. */
    fun isInPast(dateStr: String?): Boolean = timeUntil(dateStr) < 0

    /** [isFutureDate] under the name the manufacturer page's need-to-know tags use. */
    fun isInFuture(dateStr: String?): Boolean = isFutureDate(dateStr)

    /**
     * Returns true only for a parsable date after the device's now that isNotRecent accepts. In
     * practice that is a future time today or tomorrow, or less than a whole server-time day
     * ahead. Dates further out return false.
     */
    fun isFutureDate(dateStrs: String?): Boolean {
        if (dateStrs != null) {
            try {
                val date = parseUtcDate(dateStrs) ?: return false
                val calendar = Calendar.getInstance()
                calendar.time = date!!

                if (!TimeUtil.isNotRecent(dateStrs) && calendar.time.after(Calendar.getInstance().time)) return true
            } catch (e: ParseException) {
            }
        }
        return false
    }

    /**
     * Adds days and compares with now in java.time, so the string must be an ISO zoned date-time.
     * null or empty gives false, and malformed input throws.
     */
    fun isOlderThanDays(days: Int, dateStrs: String?): Boolean {
        if (dateStrs.isNullOrEmpty()) return false
        return ZonedDateTime.parse(dateStrs).plusDays(days.toLong()).isBefore(ZonedDateTime.now())
    }

    /**
     * Tests the local day of the UTC-parsed instant. null or unparsable input tests epoch 0, which
     * is never today.
     */
    fun isToday(dateStrs: String?): Boolean = DateUtils.isToday(parseUtcMillis(dateStrs))

    /**
     * Returns false only when the date is neither today nor tomorrow and is at least one whole day
     * ahead of server time. Past or unparsable dates give negative days and so return true.
     */
    fun isNotRecent(dateStr: String?): Boolean {
        return !((!TimeUtil.isTomorrow(dateStr) && !TimeUtil.isToday(dateStr)) && (TimeUtil.daysToTimestamp(
            TimeUtil.parseUtcMillis(dateStr), false
        )
            .toInt() > 0))
    }

    /**
     * Shifts the instant back exactly 24 hours and asks whether that lands today, so any time on
     * tomorrow's local day matches.
     */
    fun isTomorrow(dateStr: String?): Boolean =
        DateUtils.isToday(parseUtcMillis(dateStr) - 86400000)

    fun parseUtcDate(dateStr: String?): Date? {
        if (dateStr == null) return null
        return try {
            // Forces UTC so the wall-clock text is read as UTC rather than in the device zone.
            // Replacing 'T' lets ISO-style strings match the pattern's space, and DateFormat.parse
            // ignores trailing text such as fractions or 'Z'.
            utcDateParser.get()!!.timeZone = TimeZone.getTimeZone("UTC")
            utcDateParser.get()!!.parse(dateStr.replace('T', ' '))
        } catch (e: Exception) {
            // Any failure is logged and mapped to null, which callers see as 0 or "-".
            Log.e("TimeUtil", "parseUtcDate: ", e)
            null
        }
    }

    fun formatUtcDate(context: Context?, dateStr: String?): String =
        formatTimeForLocale(context, parseUtcDate(dateStr))

    /** A UTC date-time from the server as its day with the year (the order history's "on" rows); "-" without one. */
    fun formatDate(context: Context, dateStr: String?): String = timestampToCompleteMediumDate(context, dateStr)

    /**
     * Formats in the device's current zone as day/abbreviated month/year, or "-" when parsing
     * fails.
     */
    fun formatUtcTimestamp(dateStr: String?): String {
        return parseUtcDate(dateStr)?.let {
            localDateFormatter.get()!!.timeZone = TimeZone.getDefault()
            localDateFormatter.get()!!.format(it)
        } ?: "-"
    }

    /**
     * The pattern has no explicit locale or zone; parseUtcDate sets UTC before each parse.
     */
    private val utcDateParser: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss"
                )
            }
        }

    /**
     * timeStamp must be an ISO instant with 'Z' or an offset, and timeZone must be a valid zone
     * ID; both parse strictly and throw when malformed. For example, 12:00Z in a +02:00 zone shows
     * as 14:00 in the short locale style.
     */
    fun convertUtcToLocalTime(timeStamp: String?, timeZone: String?): String {
        return if (timeStamp != null && timeZone != null) {
            val instant = Instant.parse(timeStamp)
            val zonedDateTime = instant.atZone(ZoneId.of(timeZone))
            val localTime = zonedDateTime.toLocalTime()
            localTime.format(
                DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                    .withLocale(Locale.getDefault())
            )
        } else {
            "-"
        }
    }


}
