package app.utils

import android.content.Context
import android.content.res.Resources
import android.view.accessibility.AccessibilityManager
import kotlin.math.roundToInt

/** This many dp in pixels of the device's screen. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Whether an accessibility service (such as a screen reader) is on. */
fun Context.isAccessibilityEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
