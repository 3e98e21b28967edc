/*
 * Handles the back key on the consent dialog by closing it through dismissAndTrack instead of the
 * default handling.
 */
package app.ui.base2

import android.content.DialogInterface
import android.view.KeyEvent

class DialogBackKeyListener(private val ownerFragment: TrackingConsentDialogFragment) :
  DialogInterface.OnKeyListener {
  override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
    return when (keyCode) {
      KeyEvent.KEYCODE_BACK -> {
        ownerFragment.dismissAndTrack()
        // Returning true consumes the key. Other keys return false and keep their default
        // handling.
        true
      }

      else -> false
    }
  }
}
