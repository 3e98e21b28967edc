package app.banner

import android.widget.PopupWindow

import com.app.tgtg.model.remote.brief.BriefOrder
import app.databinding.MainActivityBaseBinding

/**
 * Banner for a single order whose collection time has changed; dismissing it closes its popup window.
 */
class BriefOrderPopup(val briefOrder: BriefOrder) : Banner() {

    var popupWindow: PopupWindow? = null
    /**
     * The type is fixed, so every instance reports a single changed collection time.
     */
    private val type: BannerType = BannerType.CollectionTimeChangedSingle
    private var enabled: Boolean = true

    override fun getType(): BannerType = type
    override fun disable() { enabled = false }
    override fun isEnabled(): Boolean = enabled
    /**
     * Not user-dismissable; dismiss only closes the popup window when one is set and showing.
     */
    override fun isDismissable(): Boolean = false
    override fun prepare(mainViewBinding: MainActivityBaseBinding) { /* no-op */ }
    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        // Does nothing when no window is set or it is already closed.
        if (popupWindow?.isShowing == true) popupWindow?.dismiss()
    }
}
