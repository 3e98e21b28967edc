/*
 * Sets per-item offsets in a RecyclerView: children with no adapter position are left alone, and
 * every item except the first and last gets zero insets.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = state.itemCount
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position, as for a view being removed; such views keep
        // the rect the superclass set.
        if (childAdapterPosition == -1) {
            return
        }
        val screenWidth = context.resources.displayMetrics.widthPixels
        val margin = (screenWidth - ViewUtils.dpToPx(336)) / 2
        val isFirst = childAdapterPosition == 0
        // An empty count never marks a last item; with one item, position 0 is both first and
        // last.
        val isLast = if (itemCount > 0) childAdapterPosition == itemCount - 1 else false
        if (!isFirst && !isLast) {
            outRect.set(0, 0, 0, 0)
        }
    }
}
