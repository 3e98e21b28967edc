package app.discover

import holder.ValueHolder

/**
 * The search list's empty-state buttons, merged by [kind]: 1 clears the filters, 2 the search
 * text; either way the changed filter is published, so the lists load again.
 */
class EmptyStateAction(private val fragment: SearchBottomFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val filtersViewModel = fragment.filtersViewModel
        when (kind) {
            1 -> filtersViewModel.filtersRepository.reset()
            2 -> filtersViewModel.clearSearchText()
        }
        filtersViewModel.filters.value = ValueHolder(Unit)
        return Unit
    }
}
