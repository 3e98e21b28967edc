/*
 * Holder base for ordinary rows; subclasses implement bind, which may receive null, and also
 * bindLoading.
 */
package app.paging.ui

import androidx.databinding.ViewDataBinding

abstract class ItemHolder internal constructor(
    itemBinding: ViewDataBinding,
    adapterCallback: AdapterCallback
) : BaseHolder(
    itemBinding.root
) {
    abstract fun bind(item: ListItem?)
}
