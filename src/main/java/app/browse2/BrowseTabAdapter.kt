/*
 * Supplies the two pages of a ViewPager2 inside a parent fragment and builds the custom views for
 * their tabs. Position 0 is the list page and position 1 is the map page. The pager creates
 * fragments on demand, and the adapter remembers them by position so callers can reach them
 * through getFragment. Tab views are first styled with position 0 as selected. The caller then
 * restyles those same views with updateSelectedTab and updateUnselectedTab, and all three share
 * getTabTitle.
 */
package app.browse2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.browse.animation.BrowseMapFragment
import app.map.items.BrowseListFragment
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import androidx.core.content.ContextCompat
import java.util.HashMap

class BrowseTabAdapter(parentFragment: Fragment, private val activity: MainActivity) :
    FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.lifecycle) {

    private val pageCount: Int = 2
    /**
     * Filled only by createFragment. A later call for the same position overwrites its entry, so
     * getFragment returns the page created most recently, or null before the pager has created it.
     */
    private val fragments: HashMap<Int, Fragment>? = HashMap()
    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        val fragment  = when (position) {
            0 -> {
                BrowseListFragment()
            }
            1 -> {
                BrowseMapFragment()
            }
            else -> {
                // The pager only asks for positions below getItemCount, which is 2, so this
                // fallback to the list page is not reached.
                BrowseListFragment()
            }
        }

        fragments?.put(position, fragment)
        return fragment
    }

    /**
     * Position 0 gets the list title, and every other position gets the map title, not just
     * position 1.
     */
    fun getTabTitle(position: Int): CharSequence {
        return if (position == 0) {
            activity.getString(R.string.browse_tab_list)
        } else {
            activity.getString(R.string.browse_tab_map)
        }
    }

    fun getFragment(pos: Int) = fragments?.get(pos)

    fun createTabView(position: Int): View {
        var rootView: View
        if (position == 0) {
            // Inflated without a parent, so any layout parameters on the layout's root are not
            // applied here.
            rootView =
                LayoutInflater.from(activity).inflate(R.layout.browse_viewpager_left_tab, null)
            val tab = rootView.findViewById<TextView>(R.id.tabTitle).also {
                it.setTextColor(ContextCompat.getColor(activity, R.color.neutral_10))
                it.text = getTabTitle(position)
                it.background = activity.getDrawable(R.drawable.browse_viewpager_left_tab_selected)
            }
        } else {
            rootView = LayoutInflater.from(activity)
                .inflate(R.layout.browse_viewpager_right_tab, null)
            val tab = rootView.findViewById<TextView>(R.id.tabTitle).also {
                it.setTextColor(ContextCompat.getColor(activity, R.color.primary_30))
                it.text = getTabTitle(position)
                it.background = null
            }
        }
        return rootView
    }

    /**
     * Both tabs get dark text when selected, but each side has its own selected background: the
     * left drawable for position 0 and the right drawable otherwise.
     */
    fun updateSelectedTab(rootView: View, position: Int) {
        if (position == 0) {
            val tab = rootView.findViewById<TextView>(R.id.tabTitle).also {
                it.setTextColor(ContextCompat.getColor(activity, R.color.neutral_10))
                it.text = getTabTitle(position)
                it.background = activity.getDrawable(R.drawable.browse_viewpager_left_tab_selected)
            }
        } else {
            val tab = rootView.findViewById<TextView>(R.id.tabTitle).also {
                it.setTextColor(ContextCompat.getColor(activity, R.color.neutral_10))
                it.text = getTabTitle(position)
                it.background = activity.getDrawable(R.drawable.browse_viewpager_right_tab_selected)
            }
        }
    }

    /**
     * Both branches apply the same unselected look, coloured text and no background, so the
     * position changes only the title.
     */
    fun updateUnselectedTab(rootView: View, position: Int) {
        if (position == 0) {
            val tab = rootView.findViewById<TextView>(R.id.tabTitle).also {
                it.setTextColor(ContextCompat.getColor(activity, R.color.primary_30))
                it.text = getTabTitle(position)
                it.background = null
            }
        } else {
            val tab = rootView.findViewById<TextView>(R.id.tabTitle).also {
                it.setTextColor(ContextCompat.getColor(activity, R.color.primary_30))
                it.text = getTabTitle(position)
                it.background = null
            }
        }
    }
}
