package app.ui

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.provider.Settings
import android.text.style.StyleSpan
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.response.ItemState
import app.consent.state.AppSettings
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Collection windows as a person reads them: times come from the server in UTC and are shown in
 * the phone's time zone and clock style, labelled today or tomorrow, or by date further ahead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeUtilTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val zone = ZoneId.of("Europe/Copenhagen")

    private val defaultZone = TimeZone.getDefault()
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultZone)
        Locale.setDefault(defaultLocale)
    }

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        // The framework's clock (DateUtils.isToday reads it) starts at the epoch under Robolectric.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        AppSettings.settings = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        AppSettings.settings.edit().clear().commit()
    }

    /** The server's form of a local wall-clock time in the test zone, daysAhead days from today. */
    private fun utc(daysAhead: Long, hour: Int, minute: Int = 0): String =
        LocalDate.now(zone).plusDays(daysAhead).atTime(hour, minute).atZone(zone)
            .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().toString() + ":00Z"

    @Test
    fun intervalLabelSaysTodayTomorrowOrTheDate() {
        val today = TimeUtil.getInformationIntervalLabel(context, PickupInterval(utc(0, 10), utc(0, 12, 30)), ItemState.AVAILABLE, true)
        assertEquals("Today: 10:00 AM - 12:30 PM", today.toString())
        val tomorrow = TimeUtil.getInformationIntervalLabel(context, PickupInterval(utc(1, 18), utc(1, 19)), null, true)
        assertEquals("Tomorrow: 6:00 PM - 7:00 PM", tomorrow.toString())

        val later = TimeUtil.getInformationIntervalLabel(context, PickupInterval(utc(5, 9), utc(5, 10)), ItemState.FEW_LEFT, true)
        assertTrue(later.toString(), later.toString().endsWith(" • 9:00 AM - 10:00 AM"))
        val bold = later.getSpans(0, later.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(later.toString().substringBefore(" • ").length, later.getSpanEnd(bold))

        assertEquals("Closed", TimeUtil.getInformationIntervalLabel(context, PickupInterval(utc(0, 10), utc(0, 12)), ItemState.INACTIVE_TODAY, false).toString())
        assertEquals("Closed", TimeUtil.getInformationIntervalLabel(context, PickupInterval(utc(0, 10), null), ItemState.AVAILABLE, false).toString())
    }

    @Test
    fun timesFollowThePhonesClockStyleAndServerOffset() {
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
        assertEquals("18:05", TimeUtil.formatUtcDate(context, utc(0, 18, 5)))
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals("6:05 PM", TimeUtil.formatUtcDate(context, utc(0, 18, 5)))
        assertEquals("-", TimeUtil.formatUtcDate(context, "not a date"))
        // Nor is such a date in the future (the manufacturer page's need-to-know tags ask).
        assertFalse(TimeUtil.isInFuture("not a date"))

        // A phone clock an hour ahead of the server's: a window 3.5 hours away on the phone is 4
        // whole hours away in server time.
        AppSettings.settings.edit().putLong("timeScrew", 3_600_000L).commit()
        assertEquals(4L, TimeUtil.hoursToTimestamp(System.currentTimeMillis() + 12_600_000L))
        // A store's own zone wins over the phone's.
        assertEquals("6:30 PM", TimeUtil.convertUtcToLocalTime("2026-01-15T09:30:00Z", "Asia/Tokyo"))
    }
}
