/*
 * Immutable list entry pairing an optional parcelable payload with the type that selects its row
 * view.
 */
package app.paging.ui

import android.os.Parcelable

class ListItem(payload: Parcelable?, itemType: ItemType2) {
    val payload: Any?

    val itemType: ItemType2

    init {
        this.payload = payload
        this.itemType = itemType
    }
}
