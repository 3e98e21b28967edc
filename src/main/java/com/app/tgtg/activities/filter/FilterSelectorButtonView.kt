package com.app.tgtg.activities.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.app.tgtg.R

/**
 * One option of the filter sheet (a day, a food type, a diet), its label the text views inside:
 * filled in the brand colour while chosen, outlined otherwise.
 */
class FilterSelectorButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        updateAppearance(false)
    }

    fun updateAppearance(selected: Boolean) {
        isSelected = selected
        setBackgroundResource(if (selected) R.drawable.filter_selector_selected_bg else R.drawable.filter_selector_bg)
        val color = ContextCompat.getColor(context, if (selected) R.color.neutral_10 else R.color.neutral_80)
        children.filterIsInstance<TextView>().forEach { it.setTextColor(color) }
    }
}
