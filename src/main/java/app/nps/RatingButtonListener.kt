/*
 * Handles a tap on one rating button. The tap is ignored while rating is disabled or when the
 * value is unchanged; otherwise the highlight moves to the tapped button, the rating is stored and
 * a RatingDelayRunnable is posted 50 ms later.
 */
package app.nps

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import p4.RatingDelayRunnable

public class RatingButtonListener(
    @JvmField public val holder: RatingViewHolder,
    @JvmField public val item: NpsItem,
    @JvmField public val rating: Int,
    @JvmField public val textView: TextView,
    @JvmField public val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!holder.ratingEnabled) {
            return
        }
        val current = item.rating
        val rating = rating
        if (current != null && current == rating) {
            return
        }

        // Blocks further taps until something re-enables rating, for example the mode 0 back
        // listener.
        holder.ratingEnabled = false

        val previous = item.rating
        if (previous != null) {
            // Relies on ratingButtons having been filled in index order by the adapter.
            RatingViewHolder.setButtonSelected(holder.ratingButtons[previous], false)
        }

        RatingViewHolder.setButtonSelected(textView, true)
        item.rating = rating

        Handler(Looper.getMainLooper()).postDelayed(RatingDelayRunnable(holder, item, position, 3), 50L)
    }
}
