/*
 * Holds a survey card's binding and switches between its three pages. The show*State methods set
 * visibilities instantly at bind time, while animateTransition slides one page out and another in
 * when the user moves between pages. Both record the new state on the NpsItem so that a later bind
 * restores the same page. RatingButtonListener and RatingActionListener share ratingButtons and
 * ratingEnabled, reading and toggling them.
 */
package app.nps

import app.ui.tasks.TaskRunner
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import app.banner.AnimatorConsumer
import app.checkout.ViewStateAction
import app.databinding.RatingPageBinding
import app.ui.AnimatorCallbacks

public class RatingViewHolder(@JvmField public val binding: RatingPageBinding, itemList: List<NpsItem>) : RecyclerView.ViewHolder(binding.root) {

    @JvmField
    public final var callback: RatingCallback? = null
    /**
     * Filled by the adapter on each bind and indexed by rating value.
     */
    @JvmField
    public final var ratingButtons: Array<TextView> = emptyArray()
    @JvmField
    public final var ratingEnabled: Boolean = true

    // Slides the old page out and the new page in; forward moves to the left, backward to the right
    public fun animateTransition(oldView: View, newView: View, item: NpsItem, goNextState: Boolean, newState: ViewState, position: Int) {
        // With a 1080 px container, going forward gives offset 1080: the old page moves by -1080
        // and the new one starts at +1080 and ends at 0. Going back gives offset -1080, and the
        // directions mirror.
        var offset = binding.container.width.toFloat()
        if (!goNextState) {
            offset = -offset
        }
        if (!goNextState) {
            // The new page is placed off-screen on the left before either animation starts.
            newView.translationX = offset
        }

        val reverseOffset = -offset
        // When the animation ends, ViewHider shifts the old view back by offset, which cancels the
        // -offset move, and hides it.
        oldView.animate()
            .translationXBy(reverseOffset)
            .setDuration(300L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(AnimatorCallbacks(onEnd = ViewHider(oldView, offset)::accept))
            .start()

        if (goNextState) {
            newView.translationX = offset
        }
        // Starts 100 ms after the old page so the two slides overlap only partly.
        newView.animate().translationXBy(reverseOffset).setStartDelay(100L).setDuration(300L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(AnimatorCallbacks(AnimatorConsumer(newView, 2)::accept, ViewStateAction(newState, this, item, position, 1)::accept))
            .start()

        // State is recorded and reported at once, before either animation finishes.
        item.viewState = newState
        callback?.onRatingUpdated(item, position)
    }

    public fun hideKeyboard() {
        val binding = this.binding
        val context = binding.root.context

        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes any soft keyboard attached to the card's window, for example one opened by the
        // feedback input.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    public fun showThankYouState(item: NpsItem, position: Int) {
        item.viewState = ViewState.ViewStateThankYou
        val binding = this.binding
        binding.run {
            ratingView.root.visibility = View.GONE
            feedbackView.root.visibility = View.GONE  // feedback holder
            thankYouView.root.visibility = View.VISIBLE  // thankyou holder
            backButton.visibility = View.INVISIBLE
        }

        // After 2000 ms, posts a TaskRunner with this holder, the position and mode 5.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunner(this, position, 5), 2000L)
    }

    /**
     * Also restores any saved feedback text, and a null feedback becomes an empty field.
     */
    public fun showFeedbackState(item: NpsItem) {
        item.viewState = ViewState.ViewStateFeedback
        binding.run {
            ratingView.root.visibility = View.GONE
            feedbackView.root.visibility = View.VISIBLE
            thankYouView.root.visibility = View.GONE            // thankyou holder
            backButton.visibility = View.VISIBLE
        }

        (binding.feedbackView.feedbackInput as EditText).setText(item.feedback ?: "")
    }

    /**
     * The back button is hidden here because the rating page is the first page.
     */
    public fun showRatingState(item: NpsItem) {
        item.viewState = ViewState.ViewStateRating
        binding.run {
            ratingView.root.visibility = View.VISIBLE
            feedbackView.root.visibility = View.GONE
            thankYouView.root.visibility = View.GONE
            backButton.visibility = View.INVISIBLE
        }
    }

    public companion object {
        @JvmStatic
        public fun setButtonSelected(button: TextView, isSelected: Boolean) {
            // Text and fill use swapped colours: a selected button has primary_30 text on
            // neutral_10, and an unselected one the reverse.
            button.setTextColor(button.resources.getColor(if (isSelected) R.color.primary_30 else R.color.neutral_10, null))

            // Assumes the button's background is a GradientDrawable; any other drawable throws.
            val background = button.background as GradientDrawable
            background.setColor(button.resources.getColor(if (!isSelected) R.color.primary_30 else R.color.neutral_10, null))
        }
    }
}
