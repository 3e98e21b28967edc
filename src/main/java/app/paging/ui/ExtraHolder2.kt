/*
 * Holder base with a fixed no-op loading bind, and no method that receives a list entry.
 */
package app.paging.ui

import androidx.databinding.ViewDataBinding

abstract class ExtraHolder2 internal constructor(
    itemBinding: ViewDataBinding,
    adapterCallback: AdapterCallback
) : BaseHolder(
    itemBinding.root
) {
    // nothing to bind
    final override fun bindLoading() {
    }
}
