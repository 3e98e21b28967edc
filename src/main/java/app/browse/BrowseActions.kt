/*
 * Carries out one of three browse-screen actions picked by kind: 0 opens the filters sheet, 1
 * scrolls the visible list page to the top and refreshes the sort label, and any other value
 * resets the main activity's payment flow. The invoke method only calls runAction, so the object
 * can be passed wherever a no-argument callback is expected.
 */
package app.browse

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SortByBinding
import app.filters.sheet.FiltersBottomSheet
import app.map.items.BrowseListFragment

internal class BrowseActions(
    val fragment: BrowseFragment,
    val kind: Int
) : Function0<Unit> {

    override operator fun invoke() {
        runAction()
    }
}

private fun BrowseActions.runAction() {
    when (kind) {
        0 -> {
            val filtersBottomSheet = FiltersBottomSheet()
            val bundle = Bundle()
            // A startPage of 0 tags the sheet with Screen_List and 1 with Screen_Map; any other
            // value shows the sheet with an empty bundle and no source.
            if (fragment.startPage == 0) {
                bundle.putString(
                    "source",
                    "Screen_List",
                )
            } else if (fragment.startPage == 1) {
                bundle.putString(
                    "source",
                    "Screen_Map",
                )
            }
            filtersBottomSheet.setArguments(bundle)
            filtersBottomSheet.show(
                fragment.parentFragmentManager,
                "FiltersBottomSheetFragment",
            )
        }
        1 -> {
            val binding = fragment.binding!!
            val index: Int = (binding.browseListViewPager as ViewPager2).currentItem
            val viewPagerAdapter =
                fragment.viewPagerAdapter
            val page =
                viewPagerAdapter.getFragment(index)
            // When the current page is not a BrowseListFragment, including when there is none,
            // nothing happens and the sort label keeps its text.
            if (page is BrowseListFragment) {
                page.scrollToTop()
                val binding_ =
                    fragment.binding!!
                val sortByBinding = binding_.sortByBinding as SortByBinding
                // The label comes from the sort type in the repository's current filter state.
                sortByBinding.tvSortType.text =
                    fragment.getString(fragment.filtersViewModel.filtersRepository.current.sortByType.stringRes)
            }
        }
        else -> {
            val mainActivity = fragment.mainActivity
            mainActivity.resetPaymentFlow()
        }
    }
}
