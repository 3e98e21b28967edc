/*
 * Holds an order list item's binding and uses its root as the item view.
 */
package app.activities.injection

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderListItemBinding

class OrderListViewHolder(
    val binding: OrderListItemBinding
) : RecyclerView.ViewHolder(
    binding.root
)
