package app.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the browse tab's sort row (layout browse_sort_by): the sort type and its chevron. */
class SortByBinding(
    private val rootView: LinearLayout,
    val chevron: ImageView,
    val tvSortType: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
