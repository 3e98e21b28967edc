package app.checkout

import app.nps.NpsItem
import app.nps.RatingViewHolder
import app.nps.ViewState
import j3.ResultConsumer

/**
 * Runs when an NPS item's incoming page has slid in (kind 1): the holder settles on the page of
 * [state], which shows that page alone (and, for the thanks, schedules the follow-up).
 */
class ViewStateAction(
    val state: ViewState,
    val holder: RatingViewHolder,
    val item: NpsItem,
    val position: Int,
    val kind: Int,
) : ResultConsumer {
    override fun accept(p0: Any?) {
        when (state) {
            ViewState.ViewStateRating -> holder.showRatingState(item)
            ViewState.ViewStateFeedback -> holder.showFeedbackState(item)
            ViewState.ViewStateThankYou -> holder.showThankYouState(item, position)
        }
    }
}
