package app.common

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.util.ViewUtils

/**
 * Shows a popup once its parent view is laid out (posted to that view). Kind 0: centred over
 * [parent], with the screen behind it dimmed.
 */
class PopupPostRunnable(
    private val popup: PopupWindow,
    private val kind: Int,
    private val parent: View
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                popup.showAtLocation(parent, Gravity.CENTER, 0, 0)
                ViewUtils.showPopup(popup)
            }
        }
    }
}
