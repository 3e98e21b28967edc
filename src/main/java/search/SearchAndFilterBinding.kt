package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * View binding of com.app.tgtg.customview.SearchAndFilterView's children (layout
 * search_and_filter_view, a merge into the view): the search field with its clear control, the
 * "sold out" chip and the filter box.
 */
class SearchAndFilterBinding(
    private val rootView: ViewGroup,
    val searchView: LinearLayout,
    val searchText: EditText,
    val clearLayout: ConstraintLayout,
    val soldOutChip: TextView,
    val filterBox: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SearchAndFilterBinding {
            inflater.inflate(R.layout.search_and_filter_view, parent)
            return SearchAndFilterBinding(
                parent,
                parent.findViewById(R.id.searchView),
                parent.findViewById(R.id.searchText),
                parent.findViewById(R.id.clearLayout),
                parent.findViewById(R.id.soldOutChip),
                parent.findViewById(R.id.filterBox),
            )
        }
    }
}
