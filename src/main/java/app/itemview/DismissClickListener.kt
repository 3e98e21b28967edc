/*
 * Closes the given popup when clicked; every kind leads to the same dismiss call.
 */
package app.itemview

import android.view.View
import android.widget.PopupWindow

class DismissClickListener(private val popup: PopupWindow, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                popup.dismiss()
            }
            1 -> {
                popup.dismiss()
            }
            else -> {
                popup.dismiss()
            }
        }
    }
}
