package app.map.items

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewStateHolder
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.ViewExtensions
import dagger.hilt.android.internal.managers.FragmentComponentManager

class MultipleStoreItemView(context: Context) : BaseItemListView(context) {
    val binding: ViewStateHolder = ViewStateHolder.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override var item: List<Item>?
        get() = super.item
        set(value) {
            super.item = value

            val collapsedView = binding.topLeftCorner
            gravity = Gravity.NO_GRAVITY
            // Throws if the list is null; callers must assign a non-null list.
            value as List<Item>

            // Groups by store id; values keep the order in which each store first appears, e.g.
            // stores A,B,A give [[A,A],[B]].
            val groupByStore = value.groupBy { it.store.store_id }
            val storeList = ArrayList<List<Item>>()
            storeList.addAll(groupByStore.values)

            with(binding) {
                topRightCorner.visibility = View.VISIBLE
                bottomSide.visibility = View.VISIBLE
                bottomLeftCorner.visibility = View.GONE
                // Clears logos from a previous assignment so reassigning does not stack rows.
                collapsedView.removeAllViews()
                val activity = FragmentComponentManager.findActivity(context) as Activity


                // logos of at most the first five stores
                var i = 0
                val itemsRow: MutableList<List<Item>> = ArrayList()
                for (itemsByStore in storeList) {
                    // Takes the first five groups only; with seven stores, five logos are shown.
                    if (i++ < 5) {
                        itemsRow.add(itemsByStore)
                    }
                }
                for (itemsByStore in itemsRow) {
                    // Each group is non-empty from groupBy, so index 0 is always present.
                    collapsedView.addView(InfoRowView(activity, itemsByStore[0].logoPicture.currentUrl))
                }

                // more than five stores: show the overflow indicator
                if (storeList.size > 5) {
                    topSide.visibility = View.VISIBLE
                } else {
                    topSide.visibility = View.GONE
                }


                ViewExtensions.setOnSafeClickListener(arrowView) { buttonId.consolidate((binding as ViewStateHolder)) }
                // The listener captures this call's storeList; a later assignment registers a new
                // one.
                ViewExtensions.setOnSafeClickListener(rightSide) {
                    binding.hide()
                    binding.show(storeList)
                }
            }
        }
}
