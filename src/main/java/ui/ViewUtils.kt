package ui

import android.content.Context
import android.widget.ImageView
import app.consent.state.AppSettings
import coil.load
import logging.Logger3

/** View and settings helpers under the name the repositories import. */
object ViewUtils {
    /**
     * The search radius around the selected location, in kilometres, as AppSettings.setRadius
     * stores it; 5 km while the user has not picked one.
     */
    @JvmStatic
    fun getRadius(): Double =
        AppSettings.settings.getFloat(AppSettings.getPreferencePrefix() + "_radius", 5f).toDouble()

    /** Reports a failure that was handled (shown to the user) to the app's log. */
    @JvmStatic
    fun reportError(context: Context?, throwable: Throwable) = Logger3.logError(context?.javaClass?.simpleName, throwable)

    /** Logs a failure the screen recovered from. */
    @JvmStatic
    fun logError(context: Context?, throwable: Throwable) = reportError(context, throwable)

    @JvmStatic
    fun dpToPx(dp: Int): Int = app.util.ViewUtils.dpToPx(dp)

    /** Clears the view's image (before a recycled row loads another one). */
    @JvmStatic
    fun clearImage(view: ImageView) = view.setImageDrawable(null)

    /** Loads the image at the URL into the view. */
    @JvmStatic
    fun loadImage(url: String?, view: ImageView) {
        view.load(url)
    }
}
