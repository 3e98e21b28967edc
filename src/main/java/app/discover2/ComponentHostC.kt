package app.discover2

/** How the flash sales row lays out its header: info stacked over the items, or beside them. */
enum class ComponentHostC {
    STACKED,
    NORMAL,
}
