package app.banner

import android.view.View
import android.view.animation.AccelerateInterpolator
import app.consent.state.AppSettings2
import app.databinding.MainActivityBaseBinding
import com.app.tgtg.model.remote.voucher.Voucher
import app.prefs.PreferenceHelper
import app.ui.AnimatorCallbacks

class VoucherBanner(val vouchers: List<Voucher>) : Banner() {
    override fun getType() = BannerType.VoucherBannerAndPopup

    override fun isDismissable(): Boolean = true

    override fun isEnabled(): Boolean = enabled

    /**
     * Read once, when the banner is built; it is enabled only while the per-user seen flag is
     * false, and a missing flag counts as not seen.
     */
    private var enabled = AppSettings2.usersettings.let { usersettings ->
        !PreferenceHelper.getUserBoolean(AppSettings2.currentUserId, "_voucherToolTipHasBeenSeen", usersettings, false)
    }

    override fun prepare(mainViewBinding: MainActivityBaseBinding) {
        mainViewBinding.apply {
            tooltipContainer.visibility = View.GONE

            alertBanner.apply {
                // Fade out the popup box and its arrow while moving them up by half the banner's height.
                listOf<View>(postPurchasePopup.svPopupBox, postPurchasePopup.ivTriangle).forEach { view ->
                    view.clearAnimation()
                    view.animate()
                        .alpha(0f)
                        .translationY(-height / 2f)
                        .setDuration(300)
                        .setInterpolator(AccelerateInterpolator())
                        .setListener(AnimatorCallbacks(onEnd = AnimatorConsumer(view, 0)))
                        .start()
                }

                // Hidden at once, while the 300 ms fade of its children is still running.
                visibility = View.GONE
            }
        }
    }

    /** Fades the voucher popup in over the main screen. */
    fun showPopup(mainViewBinding: MainActivityBaseBinding) {
        mainViewBinding.postPurchasePopup.secondaryShape.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(300).start()
        }
    }

    /** Closes the voucher popup for good: the per-user seen flag is written, so it is not shown again. */
    fun dismissPopup(mainViewBinding: MainActivityBaseBinding) {
        AppSettings2.usersettings.edit().putBoolean(AppSettings2.currentUserId + "_voucherToolTipHasBeenSeen", true).apply()
        disable()
        dismiss(mainViewBinding)
    }

    override fun dismiss(mainViewBinding: MainActivityBaseBinding) {
        mainViewBinding.postPurchasePopup.layout.visibility = View.GONE
    }

    /**
     * Only clears the flag in memory; the seen flag is not written here.
     */
    override fun disable() {
        enabled = false
    }
}
