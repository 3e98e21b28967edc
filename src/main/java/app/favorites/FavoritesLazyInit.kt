/*
 * Deferred action chosen by kind. Kind 0 builds a LoadingController on the owner's context, and
 * any other kind shows content, reloads the list and returns Unit.
 */
package app.favorites

import app.common.LoadingController

class FavoritesLazyInit(
    val owner: FavoritesFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> LoadingController(owner.requireContext())
            else -> {
                owner.showContent()
                owner.refreshList()
                Unit
            }
        }
    }
}
