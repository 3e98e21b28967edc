/*
 * Non-dismissable banner holding an optional popup set from outside. dismiss closes it only when
 * it is non-null and currently showing, and disable clears the flag that isEnabled reports.
 */
package app.banner

import android.widget.PopupWindow
import app.databinding.MainActivityBaseBinding

class ReservationsChangedBanner : Banner() {
    override fun getType() = BannerType.ReservationsChanged

    private var enabled = true

    override fun isDismissable(): Boolean = false

    override fun isEnabled(): Boolean = enabled

    var popup: PopupWindow? = null

    override fun prepare(mainViewBinding: MainActivityBaseBinding) {
    }

    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        val popup = popup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        }
    }

    override fun disable() {
        enabled = false
    }
}
