package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.items.ItemAdapter
import app.ui.ImageLoader
import com.app.tgtg.model.remote.item.response.Item

/**
 * The item page's "nearby" module: a horizontal list of other bags near the shown item's store.
 * Favourite taps, impressions and the close button go to the page's listeners.
 */
class NearByStoresModuleViewExp(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val titleText: TextView, val subtitleText: TextView, val closeButton: ImageButton, val recyclerView: RecyclerView)

    var item: Item? = null
    var impressionHelper: ImageLoader? = null
    var adapter: ItemAdapter? = null
    var onFavoriteClick: ((Any?) -> Unit)? = null
    var onCloseButtonClicked: (() -> Unit)? = null
    var impressionListener: ((Any?) -> Unit)? = null

    val binding = Binding(TextView(context), TextView(context), ImageButton(context), RecyclerView(context))

    init {
        orientation = VERTICAL
        visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(binding.closeButton)
        addView(binding.titleText)
        addView(binding.subtitleText)
        addView(binding.recyclerView)
    }

    /** Shows the module once its list is set; the close button hides it and tells the page. */
    fun bind() {
        visibility = View.VISIBLE
        binding.closeButton.setOnClickListener {
            visibility = View.GONE
            onCloseButtonClicked?.invoke()
        }
    }
}
