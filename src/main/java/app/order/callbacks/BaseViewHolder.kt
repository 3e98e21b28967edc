package app.order.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.order.state.OrderBaseView

/**
 * Holds an order screen module (OrderBaseView) as the item view of a RecyclerView row.
 */
class BaseViewHolder(val baseView: OrderBaseView) : RecyclerView.ViewHolder(baseView)
