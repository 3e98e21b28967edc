package rg

/**
 * Hands a discover row's inner-list event on: a tapped card's view with the list's adapter, or a
 * store with the view holder its list created for it.
 */
interface ItemBinder {
    fun bind(item: Any, holder: Any)
}
