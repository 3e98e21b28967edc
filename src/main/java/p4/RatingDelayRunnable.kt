package p4

import app.nps.NpsItem
import app.nps.RatingViewHolder
import app.nps.ViewState

/**
 * Runs shortly after a rating button was tapped (kind 3): the item slides on from the rating page
 * to the feedback page.
 */
class RatingDelayRunnable(
    val holder: RatingViewHolder,
    val item: NpsItem,
    val position: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        holder.animateTransition(
            holder.binding.ratingView.root, holder.binding.feedbackView.root, item, true,
            ViewState.ViewStateFeedback, position
        )
    }
}
