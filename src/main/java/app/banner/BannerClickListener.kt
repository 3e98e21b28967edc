/*
 * Click handler that dismisses the voucher banner against the main binding; kind 0 and every other
 * kind make the same dismiss call.
 */
package app.banner

import android.view.View
import app.databinding.MainActivityBaseBinding

class BannerClickListener(
    val banner: VoucherBanner,
    val binding: MainActivityBaseBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> banner.dismiss(binding)
            else -> banner.dismiss(binding)
        }
    }
}
