/*
 * Holds a StoreInfoView, so the store adapter's holders reuse module views directly.
 */
package app.storeview.adapter

import androidx.recyclerview.widget.RecyclerView
import app.actions.StoreInfoView

class StoreItemViewHolder2(val base: StoreInfoView) :

    RecyclerView.ViewHolder(base)
