/*
 * Holds the state of the confirm-email banner. It has a fixed type, an enabled flag that only
 * disable changes, and a popup window assigned from outside that dismiss closes; emailConfirmed is
 * stored but not read here.
 */
package app.banner

import android.widget.PopupWindow

import app.databinding.MainActivityBaseBinding

/**
 * Banner asking to confirm the e-mail address; dismissing it closes its popup window.
 */
class ConfirmEmailPopup(val emailConfirmed: Boolean) : Banner() {

    var popupWindow: PopupWindow? = null
    private val type: BannerType = BannerType.ConfirmEmail
    private var enabled: Boolean = true

    override fun getType(): BannerType = type
    override fun disable() { enabled = false }
    override fun isEnabled(): Boolean = enabled
    override fun isDismissable(): Boolean = false
    override fun prepare(mainViewBinding: MainActivityBaseBinding) { /* no-op */ }
    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        if (popupWindow?.isShowing == true) popupWindow?.dismiss()
    }
}
