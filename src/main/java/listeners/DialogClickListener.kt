package listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import editdata.EditDataType

/**
 * Positive buttons of the app's own dialogs, merged by [kind]. 9: the newsletter needs an e-mail
 * address (notification settings, `ActionLambda` kind 9): the dialog closes and the e-mail edit
 * screen opens from [target], the activity.
 */
class DialogClickListener(private val dialog: Dialog, private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            9 -> {
                dialog.dismiss()
                val activity = target as android.app.Activity
                activity.startActivity(Intent(activity, EditDataActivity::class.java).putExtra("DATA", EditDataType.EMAIL))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
