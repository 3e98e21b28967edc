package app.order.callbacks

import androidx.recyclerview.widget.RecyclerView
import views.BaseItemView

/**
 * Holds a BaseItemView as the item view of a RecyclerView row.
 */
class BaseViewHolder(val baseView: BaseItemView) : RecyclerView.ViewHolder(baseView)
