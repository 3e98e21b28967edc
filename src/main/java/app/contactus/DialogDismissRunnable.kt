/*
 * Runs the dialog's onDismissAction if one is set. Both kinds do the same, and a null action does
 * nothing.
 */
package app.contactus

class DialogDismissRunnable(private val dialog: ContactUsDialog, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> dialog.onDismissAction?.run()
            else -> dialog.onDismissAction?.run()
        }
    }
}
