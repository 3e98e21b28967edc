package app.tracking

/** The list an impression was seen in. */
enum class ListType {
    LIST,
    SEARCH_LIST,
    FAVORITE_LIST,
}

/** The favourites tab names the same list kinds. */
typealias FavoriteListType = ListType
