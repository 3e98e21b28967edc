package util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/** Whether the text holds something other than white space. */
fun String?.hasText(): Boolean = !isNullOrBlank()

/** Whether the text is null or empty. */
fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

/** This many dp in pixels of the device's screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Whether an app with this package name is installed. */
fun Context.isApplicationInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** Colours the status bar with the colour resource. */
fun Window.setStatusBarColor(activity: Activity, @ColorRes color: Int) {
    statusBarColor = ContextCompat.getColor(activity, color)
}
