package app.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SortByBinding
import com.app.tgtg.R
import com.app.tgtg.customview.DiscoverLocationView
import com.app.tgtg.customview.SearchAndFilterView
import com.google.android.material.tabs.TabLayout

/**
 * View binding of the browse tab (layout browse_fragment): the location row, the search and
 * filter bar, the map/list tabs, the sort row, the "show sold out" row and the pager of the map
 * and list pages. The root is the container whose bottom padding follows the bottom navigation.
 */
class BrowseBinding(
    private val rootView: RelativeLayout,
    val container: RelativeLayout,
    val locationView: DiscoverLocationView,
    val searchAndFilterView: SearchAndFilterView,
    val tabLayout: TabLayout,
    val sortByBinding: SortByBinding,
    val soldOutBinding: SoldOutBinding,
    val browseListViewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    /** The "show sold out" row (layout browse_sold_out) and its toggle. */
    class SoldOutBinding(private val rootView: LinearLayout, val soldOutToggle: SwitchCompat) : ViewBinding {
        override fun getRoot(): LinearLayout = rootView
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseBinding {
            val view = inflater.inflate(R.layout.browse_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            val root = view as RelativeLayout
            fun <T : View> required(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val sortBy: LinearLayout = required(R.id.sortByBinding)
            val soldOut: LinearLayout = required(R.id.soldOutBinding)
            return BrowseBinding(
                root,
                root,
                required(R.id.locationView),
                required(R.id.searchAndFilterView),
                required(R.id.tabLayout),
                SortByBinding(sortBy, sortBy.findViewById<ImageView>(R.id.chevron), sortBy.findViewById<TextView>(R.id.tvSortType)),
                SoldOutBinding(soldOut, soldOut.findViewById(R.id.soldOutToggle)),
                required(R.id.browseListViewPager),
            )
        }
    }
}
