/*
 * Base for province list row holders; each subclass renders one item and its selection state.
 */
package app.address

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ProvinceAdapterItem, isSelected: Boolean)
}
