/*
 * Converts dp to pixels using the system display density, which is read lazily once; 10 dp at
 * density 2.75 gives 27.5, which rounds to 28.
 */
package app.ui

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtils {
    private val displayMetrics = lazy {
        Resources.getSystem().displayMetrics
    }

    val Number.dpToPx: Int
        get() = (this.toFloat() * displayMetrics.value.density).roundToInt()

    /** The same, in the call form (`DimensionUtils.dpToPx(360)`). */
    fun dpToPx(value: Number): Int = value.dpToPx
}
