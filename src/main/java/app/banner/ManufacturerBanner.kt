package app.banner

import android.view.View
import app.databinding.MainActivityBaseBinding

class ManufacturerBanner : Banner() {
    override val type = BannerType.Manufacturer

    /**
     * Starts visible on every instance; dismiss() only clears this flag and stores nothing, so it
     * is not remembered across instances.
     */
    override var isVisible = true

    override val isDismissable = false

    override fun onAddedToContainer(mainViewBinding: MainActivityBaseBinding) {
    }

    /**
     * Hides the shared tooltip container rather than any view of its own, so removing this banner
     * also hides tooltips shown there.
     */
    override fun onRemovedFromContainer(mainViewBinding: MainActivityBaseBinding) {
        mainViewBinding.tooltipContainer.visibility = View.GONE
    }

    override fun dismiss() {
        isVisible = false
    }
}
