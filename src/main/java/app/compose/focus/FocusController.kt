// Compose's FocusManager (and its implementation FocusOwnerImpl) under the names StringFormatter gives them; passes through to them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.compose.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusOwnerImpl

typealias FocusController = FocusManager

/** FocusOwnerImpl is internal in the library: the name stands for the public interface it implements. */
typealias FocusControllerImpl = FocusManager

/** FocusOwnerImpl.clearFocus(force) as the release build inlined it: clears the owner's focus too, exiting. */
fun FocusControllerImpl.clear(force: Boolean, refreshFocusEvents: Boolean) {
    (this as FocusOwnerImpl).clearFocus(force, refreshFocusEvents, true, FocusDirection.Exit)
}
