/*
 * Reacts to a popup closing: type 0 hides the privacy screen's keyboard, while any other type
 * treats ref as an AlertDialogBuilder.
 */
package app.privacy

import android.widget.PopupWindow
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import app.common.AlertDialogBuilder
import app.util.ViewUtils

class DismissListener(private val type: Int, private val ref: Any) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (type) {
            0 -> {
                val activity = ref as PrivacyActionActivity
                ViewUtils.hideKeyboard(activity)
            }
            else -> {
                val dialog = ref as AlertDialogBuilder
                // The negative action runs only when that button caused the dismiss, otherwise the
                // dismiss action runs; either may be null and then nothing runs.
                if (dialog.negativeClicked) {
                    dialog.negativeBtnAction?.invoke()
                } else {
                    dialog.dismissAction?.invoke()
                }
            }
        }
    }
}
