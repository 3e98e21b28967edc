package app.map.items

import com.app.tgtg.model.remote.item.response.Item

/**
 * Receives the taps on the map's item rows (the browse map): the rows and the store group list
 * hand their items to it.
 */
interface BaseComponentHost {
    /** A row of one store was tapped; [items] are that store's bags at the position. */
    fun onItemsClicked(items: List<Item>)
}
