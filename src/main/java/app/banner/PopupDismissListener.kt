package app.banner

import app.databinding.MainActivityBaseBinding

// Click listener for the post-purchase popup; every close path calls OrderBannerPopup.dismiss().
class PopupDismissListener(private val owner: OrderBannerPopup, private val binding: MainActivityBaseBinding, private val index: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Both branches call dismiss, so the index only tells the two close targets apart; any
        // index closes the popup.
        when (index) {
            0 -> owner.dismiss(binding)
            else -> owner.dismiss(binding)
        }
    }
}
