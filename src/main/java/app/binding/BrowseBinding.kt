package app.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

/**
 * View binding of the search results panel (layout fragment_search): the top bar with the sort
 * row and its sort type, the result list and the error view shown in the list's place.
 */
class BrowseBinding(
    private val rootView: View,
    val mainPanel: View,
    val topBar: View,
    val sortBox: View,
    val tvSortType: TextView,
    val rvListItems: RecyclerView,
    val errorView: GenericErrorView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = BrowseBinding(
            view,
            view.findViewById(R.id.mainPanel),
            view.findViewById(R.id.topBar),
            view.findViewById(R.id.sortBox),
            view.findViewById(R.id.tvSortType),
            view.findViewById(R.id.rvListItems),
            view.findViewById(R.id.errorView),
        )
    }
}
