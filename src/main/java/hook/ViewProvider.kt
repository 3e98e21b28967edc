package hook

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Picks the view of a list row that an event hook listens on; null when the row has none. */
abstract class ViewProvider {
    abstract fun getView(viewHolder: RecyclerView.ViewHolder): View?
}
