/*
 * Holds the five views that a store row binds, found once when the holder is created: name,
 * branch, distance, logo and cover image. Root is kept so the item can set its content
 * description.
 */
package discover.browse

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

class StoreViewHolder(val root: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(root) {
    val storeName: TextView = itemView.findViewById(R.id.storeName)

    val branchName: TextView = itemView.findViewById(R.id.branchName)

    val distance: TextView = itemView.findViewById(R.id.distance)

    val logo: ImageView = itemView.findViewById(R.id.ivStoreLogo)

    val coverImage: ImageView = itemView.findViewById(R.id.storeCoverImage)
}
