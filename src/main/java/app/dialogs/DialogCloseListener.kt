package app.dialogs

import android.app.Dialog
import android.view.View

/** Click listener that closes [dialog]; kind 1: the close icon of the discover screen's dialogs. */
class DialogCloseListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
