/*
 * Handles a tap on one of a checkout fragment's two buttons: it dismisses the fragment, then runs
 * primaryAction for mode 0 or secondaryAction for any other mode.
 */
package app.common

import android.view.View

class DialogDismissClickListener(
    private val dialog: EmbeddedCheckoutFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            dialog.dismiss()
            dialog.primaryAction.run()
        } else {
            dialog.dismiss()
            dialog.secondaryAction.run()
        }
    }
}
