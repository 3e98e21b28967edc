/*
 * ViewPager2 adapter backed by a fragment list that callers fill; the count and each page come
 * straight from that list, so an index past its end throws.
 */
package app.ui.about

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AboutPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(
    activity.supportFragmentManager,
    activity.lifecycle
) {
    val items = ArrayList<Fragment>()
    override fun getItemCount(): Int = items.size
    override fun createFragment(position: Int): Fragment = items[position]
}
