package app.ui

/**
 * What MainActivity does on arrival besides choosing its tab (its "ACTION" extra): nothing, open on
 * Discover, mark the active order's notification read, or open the bag just bought (a surprise bag,
 * or a parcel of the manufacturer shop); SHOW_SPLASH comes with an e-mail confirmation token.
 */
enum class DiscoverAction {
    FORCE_SHOW_DISCOVER,
    ACTIVE_ORDER,
    PURCHASE_COMPLETE,
    NONE,
    SHOW_SPLASH,
    MNU_PURCHASE_COMPLETE,
}
