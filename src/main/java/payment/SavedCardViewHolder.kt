/*
 * Holds the saved-card row's title, icon, delete text and background views, each looked up once by
 * id when the holder is created so binding needn't search again.
 */
package payment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

class SavedCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val title: TextView = itemView.findViewById(R.id.tvTitle)
    val favIcon : ImageView = itemView.findViewById(R.id.favIcon)
    val deleteButton:TextView = itemView.findViewById(R.id.tvDelete)
    val backgroundLayout : View = itemView.findViewById(R.id.background)

}
