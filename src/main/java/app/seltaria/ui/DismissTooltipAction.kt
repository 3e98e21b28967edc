package app.seltaria.ui

import androidx.compose.runtime.MutableState
import app.consent.state.AppSettings2

/** Hides the tooltip; in mode 1 also stores for the current user that it was shown. */
class DismissTooltipAction(private val pageState: MutableState<Boolean>, private val mode: Int) : () -> Unit {
  override operator fun invoke() {
    when (mode) {
      0 -> pageState.value = false
      else ->         {
        pageState.value = false
        val editor = AppSettings2.usersettings.edit()
        // The user id is loaded lazily from settings, so the key is prefixed by that id; if it
        // stays null the prefix is the text "null".
        if (AppSettings2.currentUserId == null) {
          AppSettings2.currentUserId = AppSettings2.settings.getString("currentUserId", null)
        }
        editor.putBoolean(AppSettings2.currentUserId + "isSeltaRiaTooltipShown", true).apply()
      }
    }
  }
}
