package filtering

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * The hours of the day a list filter asks bags to be collected between, as the filter sheet's
 * range slider sets them: [values] are its two thumbs, in hours from midnight. The whole day
 * (0 to 24) asks for no range.
 */
@Parcelize
data class CollectionTime(val values: List<Float> = listOf(0f, 24f)) : Parcelable {

    fun hasTimeRange(): Boolean = values.first() > 0f || values.last() < 24f

    /** The range as the sheet shows it, e.g. "08:30 - 17:00". */
    override fun toString(): String = values.joinToString(" - ") {
        val minutes = Math.round(it * 60)
        String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60)
    }
}
