/*
 * Click handler for one quiz answer card that flips it between selected and unselected, swapping
 * its background and text colors and writing the new state into the activity's toggles at this
 * card's position.
 */
package app.ui.about

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import androidx.core.content.ContextCompat

class QuizOptionClickListener(
    val card: CardView,
    val fragment: AboutQuizFragment,
    val tv: TextView,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        card.isClickable = true
        // isActivated holds the selection: an unselected card turns to a primary_30 background
        // with neutral_10 text, and a selected one gets the reverse; the toggles write needs
        // answerCallback to be a ManufacturerAboutActivity, or the cast throws.
        when (!card.isActivated) {
            true -> {
                card.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary_30))
                tv.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.neutral_10))
                card.isActivated = true
                (fragment.answerCallback as ManufacturerAboutActivity).toggles[position] = true
            }

            false -> {
                card.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.neutral_10))
                tv.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary_30))
                card.isActivated = false
                (fragment.answerCallback as ManufacturerAboutActivity).toggles[position] = false
            }
        }
    }
}
