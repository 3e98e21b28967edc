/*
 * Concrete holder that wraps the progress overlay layout; binding the loading row leaves it
 * unchanged.
 */
package app.paging.ui

import app.databinding.ProgressOverlayBinding

class LoadItemHolder(loadItemBinding: ProgressOverlayBinding) : BaseHolder(
    loadItemBinding.root
) {
    // nothing to bind
    override fun bindLoading() {
    }
}
