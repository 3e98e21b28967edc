/*
 * Passes a dialog's cancel event on to the wrapped dialog's cancel.
 */
package app.auth

import android.content.DialogInterface

class DialogCancelListener(val dialog: AnalyticsImpl) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) = dialog.cancel()
}
