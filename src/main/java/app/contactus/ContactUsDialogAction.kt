/*
 * Runs one dialog button action on ContactUsActivity, chosen by an integer kind fixed at
 * construction. Kind 0 builds a ContactUsDialog and returns it. Every other kind performs a side
 * effect and returns Unit: opening the order spinner, re-enabling editing, re-enabling submit or
 * opening the email editor. Any kind without its own case, such as 5, re-enables submit like kind
 * 3.
 */
package app.contactus

import android.content.Intent
import app.editdata.ContactUsEditType
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity

class ContactUsDialogAction(private val activity: ContactUsActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ContactUsDialog(activity)
            else -> {
                when (kind) {
                    1 -> activity.showOrderSpinner()
                    2 -> ContactUsActivity.setEditingEnabled(activity, true)
                    3 -> activity.setSubmitEnabled(true)
                    4 -> activity.run {
                        val dialogType = ContactUsEditType.EMAIL

                        val intent = Intent(
                            activity,
                            EditDataActivity::class.java
                        )
                        intent.putExtra(
                            "DATA",
                            dialogType
                        )
                        activity.startActivity(intent)
                        // Called right after startActivity so the slide animation applies to this
                        // launch.
                        overridePendingTransition(
                            R.anim.slide_in_from_right_to_left,
                            R.anim.slide_out_from_right_to_left
                        )
                    }
                    else -> activity.setSubmitEnabled(true)
                }
                Unit
            }
        }
    }
}
