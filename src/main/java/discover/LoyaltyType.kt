package discover

/**
 * Where the user hid the loyalty card from the discover screen: its banner or its welcome popup;
 * [_value] is what the hide event reports as its type.
 */
enum class LoyaltyType(val _value: String) {
    BANNER("banner"),
    POPUP("popup"),
}
