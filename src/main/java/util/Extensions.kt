package util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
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

/** Whether the device has a network connection that reaches the internet. */
fun Context.isNetworkAvailable(): Boolean = app.util.ViewUtils.isOnline(this)

fun Context.isOnline(): Boolean = app.util.ViewUtils.isOnline(this)

/** Tells the user a request failed, and logs why. */
fun Context.showError(throwable: Throwable) = app.util.ViewUtils.showError(this, throwable)

fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()

fun String?.isEmptyUrl(): Boolean = isNullOrBlank()

fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/** Forgets the picture the view showed (a recycled row's), so it does not flash before the next. */
fun ImageView.hide() = app.util.ViewUtils.clearImage(this)

fun ImageView.resetImage() = app.util.ViewUtils.clearImage(this)

fun loadImage(url: String?, view: ImageView) = app.util.ViewUtils.loadImage(url, view)

fun loadCoverImage(url: String?, view: ImageView) = app.util.ViewUtils.loadCoverImage(url, view)

fun loadLogo(url: String?, view: ImageView) = app.util.ViewUtils.loadLogoImage(url, view)

fun loadLogoImage(url: String?, view: ImageView) = app.util.ViewUtils.loadLogoImage(url, view)

/** No bags are left (a closed store's item is not sold out). */
fun Item.isSoldOut(): Boolean = itemsAvailable <= 0 || itemState == ItemState.SOLD_OUT

fun itemTitle(context: Context, item: Item): String = app.util.ViewUtils.getItemDisplayName(context, item)

fun itemNameLabel(context: Context, item: Item): String = app.util.ViewUtils.getItemDisplayName(context, item)

fun Context.stockText(item: Item): String = app.util.ViewUtils.getStockText(this, item)

fun Context.stockBackground(item: Item): Drawable? = app.util.ViewUtils.getStockBackground(this, item)

fun soldOutText(context: Context, item: Item, longForm: Boolean): String =
    app.util.ViewUtils.getStockText(context, item, longForm)

/** Stores [value] under [key] (null removes it), written in the background. */
fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()
