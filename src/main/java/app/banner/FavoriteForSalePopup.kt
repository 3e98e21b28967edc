package app.banner

import app.databinding.MainActivityBaseBinding

/**
 * Banner for a favorite that is for sale; dismissing it hides the timed tooltip.
 */
class FavoriteForSalePopup : Banner() {
    /**
     * The type is fixed; this banner owns no window and only hides the shared timed tooltip.
     */
    private val type: BannerType = BannerType.FavoriteForSale
    private var enabled: Boolean = true

    override fun getType(): BannerType = type
    override fun disable() { enabled = false }
    override fun isEnabled(): Boolean = enabled
    override fun isDismissable(): Boolean = false
    override fun prepare(mainViewBinding: MainActivityBaseBinding) { /* no-op */ }
    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        // Hides the tooltip shared with other banners, whichever banner is currently showing it.
        mainViewBinding.timedTooltip.root.visibility = android.view.View.GONE
    }
}
