package app.checkout

import android.view.View

/**
 * Clicks of the checkout sheet's quantity controls: kind 0 is the allergens page's OK (on to the
 * checkout page), 1 to 3 the donation amount toggles, 4 the decrease and any other kind the
 * increase button (the fragment clamps the quantity).
 */
class QuantityClickListener(
    private val fragment: EmbeddedCheckoutFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.animateToStep(1)
            1, 2, 3 -> fragment.selectDonationOption(kind)
            4 -> fragment.setQuantity(fragment.getSelectedQuantity() - 1)
            else -> fragment.setQuantity(fragment.getSelectedQuantity() + 1)
        }
    }
}
