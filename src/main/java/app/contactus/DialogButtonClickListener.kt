/*
 * Dismisses a ContactUsDialog from a button, then runs its onDismissAction. Kinds 1 to 4 run it at
 * once, kind 0 after 100 ms and any other kind after 300 ms. Delayed runs go through
 * DialogDismissRunnable on the main looper, which reads onDismissAction only when it fires.
 */
package app.contactus

import android.os.Handler
import android.os.Looper

class DialogButtonClickListener(private val dialog: ContactUsDialog, private val kind: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                dialog.dismiss()
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        DialogDismissRunnable(dialog, 0),
                        100
                    )
            }
            1, 2, 3, 4 -> {
                dialog.dismiss()
                dialog.onDismissAction?.run()
            }
            else -> {
                dialog.dismiss()
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        DialogDismissRunnable(dialog, 1),
                        300
                    )
            }
        }
        return Unit
    }
}
