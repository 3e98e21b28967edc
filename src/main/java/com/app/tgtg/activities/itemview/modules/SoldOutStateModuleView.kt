package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item

/**
 * The item page's sold-out module: when the next sale starts and, while the item is not a
 * favourite, the prompt to make it one (its button goes to onFavoriteClick).
 */
class SoldOutStateModuleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(
        val soldOutContent: LinearLayout,
        val nextSaleText: TextView,
        val clSoldOutFavView: LinearLayout,
        val ibSoldOutFavorite: FavoriteIconView,
        val soldOutButton: Button,
    )

    var item: Item? = null
    var onFavoriteClick: ((Any?) -> Unit)? = null

    val binding = Binding(LinearLayout(context), TextView(context), LinearLayout(context), FavoriteIconView(context, null), Button(context))

    init {
        orientation = VERTICAL
        binding.soldOutContent.orientation = VERTICAL
        binding.soldOutContent.addView(binding.nextSaleText)
        binding.clSoldOutFavView.addView(binding.ibSoldOutFavorite)
        binding.soldOutButton.setText(R.string.item_view_sold_out_state_favorite_button)
        binding.clSoldOutFavView.addView(binding.soldOutButton)
        binding.soldOutContent.addView(binding.clSoldOutFavView)
        addView(binding.soldOutContent)
    }
}
