/*
 * Holder base for rows that bind a list entry, possibly null, while binding nothing for the
 * loading state.
 */
package app.paging.ui

import androidx.databinding.ViewDataBinding

abstract class ExtraHolder internal constructor(
    itemBinding: ViewDataBinding,
    adapterCallback: AdapterCallback
) : BaseHolder(
    itemBinding.root
) {
    // nothing to bind
    final override fun bindLoading() {
    }

    abstract fun bind(item: ListItem?)
}
