/*
 * Non-dismissable banner for a changed collection that shows its message in a popup dialog.
 * Callers set activity, primaryAction and negativeAction before calling showPopup. The dialog is
 * built and shown only when negativeAction is set; otherwise popup is set to null. dismiss closes
 * that popup only while it is showing, and disable only clears the flag that isEnabled reports.
 */
package app.banner

import android.app.Activity
import android.widget.PopupWindow
import app.common.AlertDialogBuilder
import app.databinding.MainActivityBaseBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.brief.BriefOrder

class CollectionChangedBanner(val briefOrder: BriefOrder) : Banner() {
    override fun getType() = BannerType.ReservationChanged

    private var enabled = true

    override fun isDismissable(): Boolean = false

    override fun isEnabled(): Boolean = enabled

    var popup: PopupWindow? = null

    var activity: Activity? = null

    var primaryAction: (() -> Unit)? = null

    var negativeAction: (() -> Unit)? = null

    override fun prepare(mainViewBinding: MainActivityBaseBinding) {
    }

    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        // Copied to a local so that the null check and the isShowing check apply to the same
        // value.
        val popup = popup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        }
    }

    override fun disable() {
        enabled = false
    }

    fun showPopup(title: String?, message: String?) {
        val negativeAction = negativeAction
        popup = if (negativeAction != null) {
            val activity = activity
            AlertDialogBuilder(activity).apply {
                this.title = title
                this.description = message
                setPositiveText(R.string.collection_changed_primary_action_see_details)
                // If activity is null the helper text is null, and the builder still receives that
                // null activity.
                helperText = activity?.resources?.getString(R.string.collection_changed_popup_title_email_confirmation)
                // Reads primaryAction when the button is pressed, not when the dialog is built, so
                // a later assignment still takes effect.
                positiveAction = { this@CollectionChangedBanner.primaryAction?.invoke() }
                setNegativeText(R.string.collection_changed_secondary_action_close)
                this.negativeAction = negativeAction
                focusable = true
            }.show()
        } else null
    }
}
