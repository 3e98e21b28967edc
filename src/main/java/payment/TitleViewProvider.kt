/*
 * For kind 0, returns a SavedCardViewHolder's delete button; any other kind or holder type gets
 * null.
 */
package payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hook.ViewProvider

class TitleViewProvider(private val kind: Int, private val payload: Any?) : ViewProvider() {
    override fun getView(viewHolder: RecyclerView.ViewHolder): View? {
        return when (kind) {
            0 -> return (viewHolder as? SavedCardViewHolder)?.deleteButton
            else -> null
        }
    }
}
