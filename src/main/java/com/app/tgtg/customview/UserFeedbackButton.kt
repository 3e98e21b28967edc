/*
 * Draws a rating button whose icon and background depend on whether the rating passed to
 * setupViews equals the rating stored in feedbackRating. setupViews is the single redraw path: it
 * picks the icon from the stored rating and the match, then sets the container to green or white.
 * The first pass runs on layout and compares the stored rating with itself, so it draws green,
 * with the selected icon unless the stored rating is NONE. To redraw, callers change
 * feedbackRating or pass another rating, then call setupViews again.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import app.databinding.LinearImageHolder
import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating

class UserFeedbackButton(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {
    /**
     * The inflated layout is added as a child before binding, so the bound views sit inside this
     * LinearLayout; the cast fails if the layout's root is not a LinearLayout.
     */
    var binding: LinearImageHolder = LinearImageHolder.bind(
        LayoutInflater.from(context).inflate(R.layout.user_feedback_button, this, false).apply {
            addView(this)
        } as LinearLayout
    )
    var feedbackContext: FeedbackContext = FeedbackContext.DEFAULT
    var feedbackRating: FeedbackRating = FeedbackRating.NONE

    init {
        // Runs now if already laid out, otherwise after the next layout pass
        doOnLayout { setupViews(feedbackRating) }
    }

    private fun setButton(newRateType: FeedbackRating) {
        binding.container.let {
            // A match gives green, otherwise white; a NONE argument against a stored NONE also
            // counts as a match.
            it.background = ResourcesCompat.getDrawable(getResources(), if (newRateType == feedbackRating) R.drawable.feedback_button_green else R.drawable.feedback_button_white, null)
        }
    }

    private fun setIcon(newRateType: FeedbackRating) {
        // Branches on the stored rating, not the argument, so a stored NONE gives the neutral
        // default icon whatever is passed; for example, stored HAPPY with argument SAD gives the
        // happy default icon.
        val iconResId = when (feedbackRating) {
            FeedbackRating.NONE -> R.drawable.ic_user_feedback_neutral_default
            FeedbackRating.HAPPY -> (newRateType == feedbackRating).let { state ->
                    if (state) R.drawable.ic_user_feedback_happy_selected
                    else R.drawable.ic_user_feedback_happy_default
                }
            FeedbackRating.NEUTRAL -> (newRateType == feedbackRating).let { state ->
                    if (state) R.drawable.ic_user_feedback_neutral_selected
                    else R.drawable.ic_user_feedback_neutral_default
                }
            FeedbackRating.SAD -> (newRateType == feedbackRating).let { state ->
                    if (state) R.drawable.ic_user_feedback_sad_selected
                    else R.drawable.ic_user_feedback_sad_default
                }
        }
        binding.icon.setImageResource(iconResId)
    }

    /**
     * Both steps read feedbackRating when called, so set it before calling.
     */
    fun setupViews(newRateType: FeedbackRating) = this.run {
        setIcon(newRateType)
        setButton(newRateType)
    }
}
