package app.solbenia

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder wrapping a single hidden store list item.
 */
class SolbeNiaViewHolder(
    itemView: SolbeNiaListItem,
) : RecyclerView.ViewHolder(itemView)
