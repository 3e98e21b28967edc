package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.model.remote.item.response.Item

/**
 * The item page's rating module: its title, the rating explainer and up to three badges of the
 * entries added (or the "no rating" badge).
 */
class ItemRatingModuleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(
        val moduleTitle: TextView,
        val ratingValueLayout: LinearLayout,
        val ratingValueText: TextView,
        val explainerText: TextView,
        val badgesHeader: TextView,
        val badgesLayout: LinearLayout,
        val noRatingLayout: LinearLayout,
    )

    var item: Item? = null

    /** The rating badges in the order added. */
    val entries = ArrayList<View>()

    val binding = Binding(
        TextView(context), LinearLayout(context), TextView(context), TextView(context), TextView(context), LinearLayout(context), LinearLayout(context)
    )

    init {
        orientation = VERTICAL
        addView(binding.moduleTitle)
        binding.ratingValueLayout.addView(binding.ratingValueText)
        binding.ratingValueLayout.addView(binding.explainerText)
        addView(binding.ratingValueLayout)
        addView(binding.badgesHeader)
        addView(binding.badgesLayout)
        addView(binding.noRatingLayout)
    }

    fun addEntry(entry: View) {
        entries.add(entry)
    }
}
