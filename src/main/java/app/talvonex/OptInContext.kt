package app.talvonex

/** Why the opt-in screen opens: after sign-up, after log-in, or to ask again later. */
enum class OptInContext {
    SIGNUP,
    LOGIN,
    REOPTIN
}
