/*
 * Holds the state of the collection-times-changed banner. It has a fixed type, an enabled flag
 * that only disable changes, and a popup window set from outside that dismiss closes.
 */
package app.banner

import android.widget.PopupWindow

import app.databinding.MainActivityBaseBinding

/**
 * Banner for changed collection times; dismissing it closes its popup window.
 */
class CollectionTimesPopup : Banner() {

    var popupWindow: PopupWindow? = null
    private val type: BannerType = BannerType.CollectionTimesChanged
    private var enabled: Boolean = true

    override fun getType(): BannerType = type
    override fun disable() { enabled = false }
    override fun isEnabled(): Boolean = enabled
    override fun isDismissable(): Boolean = false
    override fun prepare(mainViewBinding: MainActivityBaseBinding) { /* no-op */ }
    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        // Does nothing when no window has been assigned or the window is not showing.
        if (popupWindow?.isShowing == true) popupWindow?.dismiss()
    }
}
