package app.insets

/** The window insets as BaseActivity publishes them (its insetsFlow), under the discover tab's name. */
typealias SystemInsets = app.activities.base.MainState
