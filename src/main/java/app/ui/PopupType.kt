package app.ui

/** Popups the main screen can show, named in the order a popup configuration lists them. */
enum class PopupType {
    DEMOGRAPHICS,
}
