/*
 * Closes the wrapped popup each time a value is accepted, whatever that value is.
 */
package app.privacy

import android.widget.PopupWindow
import j3.ResultConsumer

class DismissPopupConsumer(private val popupWindow: PopupWindow,
                           private val type: Int) : ResultConsumer {
    override fun accept(p0: Any?) {
        popupWindow.dismiss()
    }
}
