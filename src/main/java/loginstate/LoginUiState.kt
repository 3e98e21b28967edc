package loginstate

/**
 * A login step's outcome for the screen: [code] says what happened (see LoginViewModel),
 * [messageRes] the text to show, if any.
 */
data class LoginUiState(val code: Int, val messageRes: Int? = null)
