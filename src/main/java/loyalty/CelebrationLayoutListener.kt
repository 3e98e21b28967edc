package loyalty

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LoyaltyCardBinding
import app.utils.dpToPx
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView

/**
 * Sizes the loyalty card's celebration box once the card is laid out: full width, the card's
 * height minus 32 dp. Runs once and then removes itself.
 */
class CelebrationLayoutListener(
    private val binding: LoyaltyCardBinding,
    private val cardView: LoyaltyCardView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        with(binding.celebrationBox) {
            visibility = View.VISIBLE
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                cardView.height - 32.dpToPx()
            )
            requestLayout()
        }
    }
}
