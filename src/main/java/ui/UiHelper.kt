package ui

import android.content.res.Resources
import kotlin.math.roundToInt

/** Unit conversions the views share (singleton of the DI graph, id 31). */
class UiHelper {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun pxToDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density
}
