package dialogs

/** The country list the edit address screen picks from. */
typealias SpinnerDialog = app.common.CountryPickerPopup
