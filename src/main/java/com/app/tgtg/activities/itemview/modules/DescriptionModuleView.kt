package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.DescriptionModuleBinding
import com.app.tgtg.model.remote.item.response.Item

/**
 * The item page's description module: the description (five lines until expanded), or a generic
 * text when there is none, the category and diet tags, and the allergens, hygiene report and
 * attachment buttons.
 */
class DescriptionModuleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var item: Item? = null

    /** The description's line count once laid out; 0 until then. */
    var state = 0

    /** Tracks the reading of the description (set by the item page). */
    var trackEvent: Function<Unit>? = null

    val binding = DescriptionModuleBinding.create(this)

    /** A tag of the tags row, e.g. "Meals" or "Vegan". */
    fun createTagView(text: String): View {
        val tag = TextView(context)
        tag.text = text
        val padding = (8 * resources.displayMetrics.density).toInt()
        tag.setPadding(padding, padding / 2, padding, padding / 2)
        return tag
    }
}
