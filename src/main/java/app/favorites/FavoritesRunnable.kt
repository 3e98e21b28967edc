/*
 * Kind 0 plays the heart animation if the fragment has one. Any other kind advances the page
 * counter and loads the page that was current before it.
 */
package app.favorites

class FavoritesRunnable(
    val owner: FavoritesFragment,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.heartAnimation?.playAnimation()
            else -> {
                val vm = owner.viewModel
                val page = vm.page
                // For example, with page 4 and prefetchDistance 3 this marks loading, sets page to
                // 5 and loads page 4.
                if (page > vm.prefetchDistance) {
                    vm.isLoadingPage = true
                }
                vm.page = page + 1
                // Loads the page that was current before the counter was advanced.
                owner.loadFavorites(page)
            }
        }
    }
}
