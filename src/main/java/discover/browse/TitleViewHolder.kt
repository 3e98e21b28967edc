/*
 * Finds the single title text view once, for rows that show only one text, such as the
 * max-distance row.
 */
package discover.browse

import android.view.View
import android.widget.TextView
import com.app.tgtg.R

class TitleViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.title)
}
