package dialoglisteners

import android.app.Dialog
import android.view.View

/**
 * Buttons that only close their dialog, merged by [kind] (5: the newsletter's "add your e-mail"
 * dialog, `ActionLambda` kind 9, whose toggle was already set back).
 */
class DismissClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
