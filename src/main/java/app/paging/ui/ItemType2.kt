package app.paging.ui

/**
 * The kind of a row in a paged list, in view-type order: the loading row, the base item and four
 * extra kinds a screen may add.
 */
enum class ItemType2 {
    LOADING_ITEM,
    BASE_ITEM,
    ITEM_EXTRA_1,
    ITEM_EXTRA_2,
    ITEM_EXTRA_3,
    ITEM_EXTRA_4
}
