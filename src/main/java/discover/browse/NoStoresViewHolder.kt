/*
 * Finds the title and description views of a no-stores row once, when the holder is created.
 */
package discover.browse

import android.view.View
import android.widget.TextView
import com.app.tgtg.R

class NoStoresViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.title)

    val description: TextView = itemView.findViewById(R.id.description)
}
