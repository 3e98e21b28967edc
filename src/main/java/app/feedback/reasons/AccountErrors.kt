package app.feedback.reasons

/** The server refused a request because the user's e-mail address is not verified yet. */
object EmailNotVerifiedErrorResponse : ApiError2()

/** The server refused a request because of the user's account (blocked or removed). */
object AccountErrorResponse : ApiError2()

/** The session's cookie or token expired; the user has to sign in again. */
object LiveCookieOrTokenExpired : ApiError2()
