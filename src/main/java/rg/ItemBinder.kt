package rg

import androidx.recyclerview.widget.RecyclerView

/** Binds one list item to the view holder a discover row's inner list created for it. */
interface ItemBinder {
    fun bind(item: Any, holder: RecyclerView.ViewHolder)
}
