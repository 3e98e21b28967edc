package app.feedback.reasons

/** An error whose view's footer button runs [action] (the order list's opens Discover). */
class FooterClickAction(val action: () -> Any) : ApiError2()
