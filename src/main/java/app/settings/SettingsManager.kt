package app.settings

/** The name some callers give the app's settings store. */
typealias SettingsManager = app.consent.state.AppSettings
