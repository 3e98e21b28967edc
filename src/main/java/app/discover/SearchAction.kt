/*
 * Runs one of several Discover search actions when invoked with no arguments, chosen by kind.
 * Kinds 0 and 3 reset the search list, kind 1 opens the filters sheet and kind 2 turns search off
 * on the parent screen. Any other kind returns a new LoadingController instead of Unit.
 */
package app.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.LoadingController
import app.filters.sheet.FiltersBottomSheet
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SearchAction(
    private val fragment: SearchBottomFragment,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.resetList()
                Unit
            }
            1 -> {
                // The search fragment's parent must be a DiscoverFragment, or this cast throws
                // ClassCastException.
                val discoverFragment: Fragment = fragment.parentFragment as DiscoverFragment
                val filterBottomSheet = FiltersBottomSheet()
                val bundle = Bundle()
                bundle.putString("source", "Screen_Discover")
                filterBottomSheet.arguments = bundle
                // The sheet is shown through the Discover screen's parent fragment manager under
                // the tag FiltersBottomSheetFragment.
                filterBottomSheet.show(
                    discoverFragment.parentFragmentManager,
                    "FiltersBottomSheetFragment"
                )
                Unit
            }
            2 -> {
                val discoverFragment = fragment.parentFragment as DiscoverFragment
                // Clears the flag before hiding the filter bar and the footer's search state, and
                // needs the Discover binding to be non-null.
                discoverFragment.searchActive = false
                discoverFragment.toggleFilterBar(false)
                (discoverFragment.binding!!.footerView as com.app.tgtg.customview.SearchAndFilterView).setSearchActive(false, false)
                Unit
            }
            3 -> {
                fragment.resetList()
                Unit
            }
            else -> {
                LoadingController(fragment.requireContext())
            }
        }
    }
}
