/*
 * Builds the item page's packaging block in code: a single row with the packaging icon before its
 * text, placed inside a vertical layout.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.model.remote.item.response.Item

/** The item page's packaging module: what to bring for the bag, with its icon. */
class PackagingInfoModuleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val packagingTypeContainer: LinearLayout, val packagingIcon: ImageView, val packagingText: TextView)

    var item: Item? = null

    val binding = Binding(LinearLayout(context), ImageView(context), TextView(context))

    init {
        orientation = VERTICAL
        // The icon is added first, so it sits at the start of the row, before the text.
        binding.packagingTypeContainer.addView(binding.packagingIcon)
        binding.packagingTypeContainer.addView(binding.packagingText)
        addView(binding.packagingTypeContainer)
    }
}
