/*
 * Dismisses the dialog it is attached to when its button is clicked, whatever action code it was
 * built with; only action 1 also records in AppSettings2 that the dialog has been seen.
 */
package app.location

import android.view.View
import app.consent.state.AppSettings2
import android.app.Dialog as AppDialog

class DialogButtonClickListener(
    private val dialog: AppDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {

            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()

                AppSettings2.setDialogSeen(true)
            }

            2 -> {
                dialog.dismiss()
            }

            3 -> {
                dialog.dismiss()
            }

            4 -> {
                dialog.dismiss()
            }

            else -> dialog.dismiss()

        }
    }
}
