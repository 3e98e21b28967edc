package focus

import androidx.compose.ui.focus.FocusRequester

/** The focus of the rating's spent amount field, so the screen can move the keyboard to it. */
class AmountInputFocus {
    val requester = FocusRequester()
}
