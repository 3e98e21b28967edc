package loyalty

/** The loyalty card's and its stamps' looks, by the ordinal the layouts' style attribute gives. */
enum class LoyaltyCardStyle {
    NORMAL,
    SMALL,
    BANNER,
}
