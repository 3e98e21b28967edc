package app.ui.editaddress

/**
 * Which of the user's saved addresses an address is.
 */
enum class UserAddressType {
    HOME, WORK, OTHER
}
