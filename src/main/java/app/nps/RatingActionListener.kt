/*
 * A single click listener class that serves three click behaviours, chosen by mode, with receiver
 * and item typed as Any? and cast inside each branch. Mode 0 returns from the feedback page to the
 * rating page, mode 1 saves the typed feedback and slides forward to the thank-you page, and any
 * other mode logs a tracking event for a manufacturer item and posts a TaskRunner. If the receiver
 * or item does not match the mode, the casts throw ClassCastException.
 */
package app.nps

import app.ui.tasks.TaskRunner
import android.view.View
import android.widget.EditText
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.Item
import jd.EventParam
import jd.TrackingAction

public class RatingActionListener(
    @JvmField
    public final val receiver: Any?,
    @JvmField
    public final val item: Any?,
    @JvmField
    public final val position: Int,
    @JvmField
    public final val mode: Int) : View.OnClickListener {

    /**
     * Fixes mode to 1 (send feedback) and reorders the arguments to match the primary constructor.
     */
    public constructor(position: Int, item: NpsItem, holder: RatingViewHolder) : this(holder, item, position, 1)

    override fun onClick(view: View?) {
        val item = this.item
        val receiver = this.receiver
        val position = this.position

        when (this.mode) {
            0 -> {
                // back from the feedback page to the rating page
                receiver as RatingViewHolder
                item as NpsItem
                // RatingButtonListener turns this off when a rating is picked, so without this
                // line the rating buttons would ignore every tap after going back.
                receiver.ratingEnabled = true

                val callback = receiver.callback
                if (callback != null) {
                    callback.onRatingUpdated(item, position)
                }
                receiver.hideKeyboard()
                val binding = receiver.binding
                // Passing false makes animateTransition slide right. It also sets viewState to
                // rating and notifies the callback a second time.
                receiver.animateTransition(binding.feedbackView.root, binding.ratingView.root, item, false, ViewState.ViewStateRating, position)

            }
            1 -> {
                // store the feedback and move on to the thank-you page
                item as NpsItem
                receiver as RatingViewHolder
                val binding = receiver.binding
                // Stored on the item so that showFeedbackState can put the text back if the page
                // is rebound.
                item.feedback = (binding.feedbackView.feedbackInput as EditText).text.toString()
                receiver.hideKeyboard()
                receiver.animateTransition(binding.feedbackView.root, binding.thankYouView.root, item, true, ViewState.ViewStateThankYou, position)
            }
            else -> {
                // Covers every mode other than 0 and 1. The receiver must be the activity and the
                // item a remote Item.
                receiver as ManufacturerItemDetailsActivity
                item as Item
                val pairs = arrayOf(Pair(EventParam.ITEM_ID, item.information.itemId), Pair(EventParam.STORE_ID, item.store.store_id))
                receiver.itemViewModel().trackEvent(TrackingAction.TEMP_SCREEN_SURPRISE_LEVEL_EXPLANATION, mapOf(*pairs))
                // Posted to the root view, so the TaskRunner runs on the UI thread after this
                // click returns.
                receiver.binding.root.post(TaskRunner(receiver, position, 2))
            }
        }
    }
}
