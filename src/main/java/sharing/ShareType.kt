package sharing

/** The apps a purchase can be shared to; a share button carries its type as its tag. */
enum class ShareType {
    FACEBOOK,
    INSTAGRAM,
    SNAPCHAT,
    TWITTER,
    GENERIC,
}
