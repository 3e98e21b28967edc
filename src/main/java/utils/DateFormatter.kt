// The date line of a badge (app/util2/ApiClientFactory.kt BadgeDetails); passes through to TimeUtil's medium date
package utils

import android.content.Context
import app.ui.TimeUtil

object DateFormatter {
    // A UTC date string as a localized date with year, or "-" when it is missing or unparsable.
    fun format(context: Context, dateStr: String?): String = TimeUtil.timestampToCompleteMediumDate(context, dateStr)
}
