package app.banner

import android.view.View
import app.databinding.MainActivityBaseBinding

class ManufacturerBanner : Banner() {
    override fun getType() = BannerType.Manufacturer

    /**
     * Starts enabled on every instance; disable() only clears this flag and stores nothing, so it
     * is not remembered across instances.
     */
    private var enabled = true

    override fun isDismissable(): Boolean = false

    override fun isEnabled(): Boolean = enabled

    override fun prepare(mainViewBinding: MainActivityBaseBinding) {
    }

    /**
     * Hides the shared tooltip container rather than any view of its own, so removing this banner
     * also hides tooltips shown there.
     */
    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        mainViewBinding.tooltipContainer.visibility = View.GONE
    }

    override fun disable() {
        enabled = false
    }
}
