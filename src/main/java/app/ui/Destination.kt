package app.ui

/**
 * The main screen's tabs (MainActivity names each tab fragment by its constant) and what a start
 * of MainActivity can ask for in its "DESTINATION" extra: BROWSE_SURPRISE and BROWSE_MAP open the
 * browse tab on its list or its map page; DEFAULT leaves the choice to the main screen (My Store in
 * business mode, else Discover).
 */
enum class Destination {
    BROWSE,
    BROWSE_SURPRISE,
    MORE,
    MY_STORE,
    DISCOVER,
    BROWSE_MAP,
    FAVORITES,
    DEFAULT,
    MANUFACTURER,
}
