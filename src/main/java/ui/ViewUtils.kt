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

    /** Loads the image at the URL into the view. */
    @JvmStatic
    fun loadImage(url: String?, view: ImageView) {
        view.load(url)
    }
}
