/*
 * Handles results of activities launched from the contact-us screen, choosing a branch by the kind
 * given at construction. Kind 0 passes a 1002 result code on to this screen's own caller and then
 * closes the screen through the back dispatcher. Any other kind takes an image URI from an OK
 * result, adds it to the view model's attachments and shows it as a clickable chip in the layout.
 */
package app.contactus

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.google.android.gms.internal.measurement.ViewExtensions
import app.actions.ViewActionHandler

class ActivityResultHandler(val activity: ContactUsActivity,
                            val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> { // close when receive the close result
                // The finishing and destroyed checks stop a late callback from driving back
                // navigation on a screen that is already going away.
                if (result.resultCode == 1002 && !activity.isFinishing
                        && !activity.isDestroyed) {
                    activity.setResult(1002)
                    activity.viewModel.shouldClose = true
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The URI in the result Intent takes precedence; pendingUri is used only when
                    // the result carries no Intent or no data URI.
                    val uri = result.data?.data ?: activity.pendingUri

                    if (uri == null) {
                        Toast.makeText(activity, R.string.generic_err_undefined_error,
                                Toast.LENGTH_SHORT).show()
                    } else {
                        activity.viewModel.attachments.add(uri)

                        val view = View.inflate(
                                activity, R.layout.contact_us_attachment_view, null)
                        view.findViewById<ImageView>(R.id.ivImage).setImageURI(uri)
                        // Inserting at childCount - 1 keeps the last child of chipsLayout at the
                        // end, so new chips go just before it: with 3 children, the new chip lands
                        // at index 2.
                        activity.binding.chipsLayout.addView(view,
                                activity.binding.chipsLayout.childCount - 1)
                        ViewExtensions.setOnSafeClickListener(view, ViewActionHandler(activity, 7, view))

                        // Attaching stays enabled only while there are fewer than two attachments:
                        // after the second add, 2 < 2 is false and attaching is disabled.
                        activity.setAttachEnabled(activity.viewModel.attachments.size < 2)
                    }
                }
            }
        }
    }
}
