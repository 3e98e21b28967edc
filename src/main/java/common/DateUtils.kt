package common

import app.ui.TimeUtil
import time.formatDateObject

/** Dates from the server as the app shows them in text. */
object DateUtils {
    /** A UTC date-time from the server as its day with the year, e.g. "Mon 12 Dec 2026"; empty without one. */
    fun formatDate(dateStr: String?): String = formatDateObject(TimeUtil.parseUtcDate(dateStr), true)
}
