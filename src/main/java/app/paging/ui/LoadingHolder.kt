/*
 * Holder base with a fixed no-op loading bind; the adapter casts it to PagedItemViewHolder when
 * binding.
 */
package app.paging.ui

import androidx.databinding.ViewDataBinding

abstract class LoadingHolder constructor(
    itemBinding: ViewDataBinding,
    adapterCallback: AdapterCallback
) : BaseHolder(
    itemBinding.root
) {
    // nothing to bind
    final override fun bindLoading() {
    }
}
