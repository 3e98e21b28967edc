// R8 short name of the app's AppSettings object as the compiled Compose bodies use it (d = the cached current user id).
package app.consent.state

typealias b0_2 = AppSettings

/** The current user's id as cached from the settings (null until it is read). */
var AppSettings.d: String?
    get() = currentUserId
    set(value) {
        currentUserId = value
    }
