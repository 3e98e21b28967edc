package app.banner

import android.widget.PopupWindow
import app.databinding.MainActivityBaseBinding

class ReservationsChangedBanner : Banner() {
    override val type = BannerType.ReservationsChanged

    override var isVisible = true

    override val isDismissable = false

    var popup: PopupWindow? = null

    override fun onAddedToContainer(mainViewBinding: MainActivityBaseBinding) {
    }

    /**
     * Only a popup that is still showing gets dismissed; the popup reference is kept after
     * removal.
     */
    override fun onRemovedFromContainer(mainViewBinding: MainActivityBaseBinding) {
        val popup = popup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        }
    }

    override fun dismiss() {
        isVisible = false
    }
}
