/*
 * Binds each NpsItem to a three-page survey card. onCreateViewHolder inflates the card layout.
 * onBindViewHolder fills in the name and description, restores the eleven rating buttons from the
 * item's stored rating, and attaches new listeners that capture the current item and position. It
 * then shows the page named by item.viewState. Because all page state lives in the NpsItem, a
 * recycled holder shows the correct page and selection when it is rebound.
 */
package app.nps

import app.ui.lambdas.PositionCallbackAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.ViewExtensions
import app.manufacturer.details.ViewTouchListener
import app.databinding.RatingPageBinding

public class RatingAdapter(@JvmField public val callback: RatingCallback, itemList: ArrayList<NpsItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    public val itemList: List<NpsItem> = itemList

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RatingViewHolder
        val item = itemList[position]
        val callback = this.callback
        // The holder keeps the first callback it receives, and later binds do not replace it.
        if (viewHolder.callback == null) {
            viewHolder.callback = callback
        }

        val binding = viewHolder.binding
        when {
            // INVISIBLE keeps the name's layout space, so the rest of the card does not shift.
            item.showItemName -> binding.tvItemName.text = item.itemName
            else -> binding.tvItemName.visibility = View.INVISIBLE
        }

        // Mode 5 with this position is passed to PositionCallbackAction for the close button.
        ViewExtensions.setOnSafeClickListener(binding.ivClose, PositionCallbackAction(callback, position, 5))

        val ratingView = binding.ratingView
        val description = binding.root.context.getString(R.string.nps_questionnaire_description)
        // The item name is substituted into the localized description format string.
        ratingView.tvDescription.text = String.format(description, item.itemName)

        // The array index equals the rating value from 0 to 10, so ratingButtons[rating] finds the
        // button for a stored rating.
        val buttonHolder = arrayOf<TextView>(
            ratingView.buttonRate0, ratingView.buttonRate1, ratingView.buttonRate2, ratingView.buttonRate3,
            ratingView.buttonRate4, ratingView.buttonRate5, ratingView.buttonRate6, ratingView.buttonRate7,
            ratingView.buttonRate8, ratingView.buttonRate9, ratingView.buttonRate10)
        viewHolder.ratingButtons = buttonHolder

        buttonHolder.forEachIndexed { index, textView ->
            when {
                // Only the button whose index matches the stored rating is highlighted, and a null
                // rating highlights none.
                item.rating == index -> RatingViewHolder.setButtonSelected(textView, true)
                else -> RatingViewHolder.setButtonSelected(textView, false)
            }

            // Each bind replaces the listener, so it always captures the item and position
            // currently shown.
            textView.setOnClickListener(RatingButtonListener(viewHolder, item, index, textView, position))
        }

        val feedbackView = binding.feedbackView
        (feedbackView.feedbackInput as EditText).setOnTouchListener(ViewTouchListener(1))
        // Mode 0 is the back action; the send button below uses the mode 1 constructor.
        binding.backButton.setOnClickListener(RatingActionListener(viewHolder, item, position, 0))
        (feedbackView.sendButton as TextView).setOnClickListener(RatingActionListener(position, item, viewHolder))

        // Shows the saved page immediately, with no animation.
        when (item.viewState) {
            ViewState.ViewStateRating -> viewHolder.showRatingState(item)
            ViewState.ViewStateFeedback -> viewHolder.showFeedbackState(item)
            ViewState.ViewStateThankYou -> viewHolder.showThankYouState(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<RatingPageBinding>(inflater, R.layout.nps_rating_page_base, parent, false, null)
        return RatingViewHolder(binding, itemList)
    }
}
