/*
 * Shows one text entry as a row. The root of the inflated layout must itself be a TextView; it is
 * wrapped in a TaskHelper and then filled with the provider's string resource, styled through the
 * activity, and made clickable.
 */
package app.contactus

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import app.data.TaskHelper
import app.discover.items.ClickDispatcher
import providers.ValueProvider

class TextItemView(val activity: ContactUsActivity, context: Context) :
        ConstraintLayout(context) {

    val binding: TaskHelper

    init {
        val view = activity.layoutInflater.inflate(R.layout.contact_us_text_item, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }

        // The cast throws ClassCastException if the layout's root is not a TextView.
        val v = view as TextView
        binding = TaskHelper(v, 6, v)
    }

    /**
     * item.get() is used as a string resource id, both for setText and for the comparison below.
     */
    fun bind(item: ValueProvider<Int>) {
        (binding.textView as TextView).setText(item.get())
        val textView = binding.textView as TextView
        // the "no selection" entry is styled differently
        activity.applyTextStyle(textView, item.get() == R.string.contact_us_no_selection)
        // The provider itself, not its value, is handed to the click dispatcher together with the
        // activity.
        setOnClickListener(ClickDispatcher(item, 4, activity))
    }

    companion object {
        const val viewType = 0
    }
}
