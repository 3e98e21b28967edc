package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * The item page's address module: the pickup address and, below it, the store row that opens the
 * store page (SwitchingLambda kind 24).
 */
class ItemAddressModuleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val streetAddressText: TextView, val storeInfoLayout: LinearLayout)

    var item: BasicItem? = null

    val binding = Binding(TextView(context), LinearLayout(context))

    init {
        orientation = VERTICAL
        addView(binding.streetAddressText)
        addView(binding.storeInfoLayout)
    }
}
