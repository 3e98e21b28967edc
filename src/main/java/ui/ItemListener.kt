package ui

import app.ui3.ItemView

/** Told of an event on an item view, with the item's position. */
interface ItemListener {
    fun onEvent(item: ItemView, index: Int)
}
