package ui

import app.consent.state.AppSettings

/** View and settings helpers under the name the repositories import. */
object ViewUtils {
    /**
     * The search radius around the selected location, in kilometres, as AppSettings.setRadius
     * stores it; 5 km while the user has not picked one.
     */
    @JvmStatic
    fun getRadius(): Double =
        AppSettings.settings.getFloat(AppSettings.getPreferencePrefix() + "_radius", 5f).toDouble()
}
