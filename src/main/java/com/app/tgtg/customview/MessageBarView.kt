/*
 * Shows a one-line message bar with an icon and a label, with one entry point that shows an
 * added-to-favorites confirmation. The init block inflates message_bar_view as a child and holds
 * its icon and label in an ImageTextHolder. showAddedToFavorites fills them, animates the bar in,
 * and passes it to MessageBarHideTask when the animation ends.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.MessageBarHideTask
import app.databinding.ImageTextHolder
import com.app.tgtg.R
import androidx.viewbinding.ViewBindings as ViewFinder

class MessageBarView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    var binding: ImageTextHolder

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.message_bar_view, this, false)
        addView(view)
        // A missing icon or label id fails at once with a NullPointerException naming the
        // resource.
        val icon = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        val label = ViewFinder.findChildViewById(view, R.id.label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
        // The inflated root is expected to be a ConstraintLayout
        view as ConstraintLayout
        binding = ImageTextHolder(icon, label)
    }

    fun showAddedToFavorites() {
        binding.imageView.setImageResource(R.drawable.system_icon_heart_active_primary_30)
        binding.textView.text = getContext().getString(R.string.added_to_favorites_snack_message)

        // Start state for the entrance is fully transparent and 10 pixels above its resting place.
        // The animation then fades it in while sliding down to translationY 0 over 200 ms.
        alpha = 0f
        translationY = -10f
        visibility = VISIBLE
        with(animate()) {
            duration = 200L
            alpha(1f)
            translationY(0f)
            startDelay = 0L
            withEndAction(MessageBarHideTask(this@MessageBarView, 0))
            start()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
