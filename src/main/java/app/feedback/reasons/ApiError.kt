package app.feedback.reasons

/** The server could not serve the request; the error view's button runs [retry]. */
class ApiError(val retry: () -> Unit) : ApiError2()
