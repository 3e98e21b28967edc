package dialogactions

/** Button actions of the app's dialogs that need no work of their own. */
object DialogActions {
    /** Does nothing: the dialog closes itself when the button is tapped. */
    @JvmField
    val DEFAULT: () -> Any? = {}

    /** The positive button of a popup that only informs: it just closes the popup. */
    @JvmField
    val POSITIVE_ACTION: () -> Any? = DEFAULT
}
