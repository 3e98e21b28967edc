/*
 * Finds the description text view and the icon view of an extras card once per holder, so binding
 * skips repeated lookups.
 */
package discover.browse

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

class ExtrasViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val description: TextView = itemView.findViewById(R.id.description)

    val icon: ImageView = itemView.findViewById(R.id.icon)
}
