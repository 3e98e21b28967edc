/*
 * Binds the NPS rating page by hand on top of data binding. The constructor resolves the outer
 * views and wraps the three page views in small ViewBinding classes. Each of those classes
 * resolves its own children inside its page only. Properties initialize in declaration order, so
 * the first missing id in that order is the one reported, and the data binding hooks do nothing.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * Data binding of layout nps_rating_page_base: one NPS survey item, its three pages in
 * [container] (the rating buttons, the feedback field, the thanks), the item's name, the close and
 * the back buttons. The layout binds no variables.
 */
class RatingPageBinding(view: View) : ViewDataBinding(null as Any?, view, 0) {
    @JvmField val container: FrameLayout = view.required(R.id.container)
    @JvmField val tvItemName: TextView = view.required(R.id.tvItemName)
    @JvmField val ivClose: ImageView = view.required(R.id.ivClose)
    @JvmField val backButton: ImageView = view.required(R.id.backButton)
    /**
     * This page's ids are searched from the ratingView view down, so tvDescription and the rate
     * buttons must sit inside it.
     */
    @JvmField val ratingView = RatingPage(view.required(R.id.ratingView))
    @JvmField val feedbackView = FeedbackPage(view.required(R.id.feedbackView))
    @JvmField val thankYouView = ThankYouPage(view.required(R.id.thankYouView))

    init {
        // Clears the plain tag and stores this binding under R.id.dataBinding, the key data
        // binding reads to find a view's binding.
        view.tag = null
        view.setTag(R.id.dataBinding, this)
    }

    /** The question and the eleven buttons, 0 to 10. */
    class RatingPage(private val rootView: View) : ViewBinding {
        @JvmField val tvDescription: TextView = rootView.required(R.id.tvDescription)
        @JvmField val buttonRate0: TextView = rootView.required(R.id.buttonRate0)
        @JvmField val buttonRate1: TextView = rootView.required(R.id.buttonRate1)
        @JvmField val buttonRate2: TextView = rootView.required(R.id.buttonRate2)
        @JvmField val buttonRate3: TextView = rootView.required(R.id.buttonRate3)
        @JvmField val buttonRate4: TextView = rootView.required(R.id.buttonRate4)
        @JvmField val buttonRate5: TextView = rootView.required(R.id.buttonRate5)
        @JvmField val buttonRate6: TextView = rootView.required(R.id.buttonRate6)
        @JvmField val buttonRate7: TextView = rootView.required(R.id.buttonRate7)
        @JvmField val buttonRate8: TextView = rootView.required(R.id.buttonRate8)
        @JvmField val buttonRate9: TextView = rootView.required(R.id.buttonRate9)
        @JvmField val buttonRate10: TextView = rootView.required(R.id.buttonRate10)

        override fun getRoot(): View = rootView
    }

    /** The free-text answer and its send button. */
    class FeedbackPage(private val rootView: View) : ViewBinding {
        @JvmField val feedbackInput: EditText = rootView.required(R.id.feedbackInput)
        @JvmField val sendButton: TextView = rootView.required(R.id.sendButton)

        override fun getRoot(): View = rootView
    }

    class ThankYouPage(private val rootView: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    /**
     * There are no observable fields, so a change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Returning false tells the caller that no variable with that id was accepted.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {
    }

    override fun invalidateAll() {
    }

    override fun hasPendingBindings(): Boolean = false
}

/**
 * findViewById checks the view itself and then its descendants. T comes from the declared property
 * type, so a view of another class fails with a ClassCastException when the property is set.
 */
private fun <T : View> View.required(id: Int): T = findViewById(id)
    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
