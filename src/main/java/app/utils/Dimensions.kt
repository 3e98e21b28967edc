package app.utils

import android.content.Context
import android.content.res.Resources
import android.view.accessibility.AccessibilityManager
import kotlin.math.roundToInt

/** This many dp in pixels of the device's screen. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** The same as [dp], in the call form some views use (`18.dpToPx()`). */
fun Int.dpToPx(): Int = dp

/** Whether an accessibility service (such as a screen reader) is on. */
fun Context.isAccessibilityEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
