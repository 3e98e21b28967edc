package app.dialogs

import android.app.Dialog
import android.view.View

/**
 * Click listener that closes [dialog] by its close icon; kind 1: the discover screen's dialogs,
 * 4: the loyalty card's info dialog.
 */
class DialogCloseListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
