package app.banner

import android.app.Activity
import android.widget.PopupWindow
import app.common.AlertDialogBuilder
import app.databinding.MainActivityBaseBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.brief.BriefOrder

class CollectionChangedBanner(val briefOrder: BriefOrder) : Banner() {
    override val type = BannerType.ReservationChanged

    override var isVisible = true

    override val isDismissable = false

    var popup: PopupWindow? = null

    var activity: Activity? = null

    var primaryAction: (() -> Unit)? = null

    var negativeAction: (() -> Unit)? = null

    override fun onAddedToContainer(mainViewBinding: MainActivityBaseBinding) {
    }

    override fun onRemovedFromContainer(mainViewBinding: MainActivityBaseBinding) {
        // Copied to a local so the null check and the isShowing check apply to the same instance
        // even if the property changes in between.
        val popup = popup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        }
    }

    override fun dismiss() {
        isVisible = false
    }

    fun showPopup(title: String?, message: String?) {
        val negativeAction = negativeAction
        // Without a negativeAction no popup is built and popup becomes null, so a set
        // negativeAction must come before this call.
        popup = if (negativeAction != null) {
            val activity = activity
            AlertDialogBuilder(activity).apply {
                this.title = title
                this.message = message
                primaryActionLabel = R.string.collection_changed_primary_action_see_details
                // If activity is null the subtitle is null, and the builder still receives that
                // null activity.
                subtitle = activity?.resources?.getString(R.string.collection_changed_popup_title_email_confirmation)
                // Reads primaryAction when the button is pressed, not when the popup is built, so
                // it may be set or changed after showPopup.
                positiveBtnAction = { this@CollectionChangedBanner.primaryAction?.invoke() }
                secondaryActionLabel = R.string.collection_changed_secondary_action_close
                negativeBtnAction = negativeAction
                cancelable = true
                focusable = true
            }.build()
        } else null
    }
}
