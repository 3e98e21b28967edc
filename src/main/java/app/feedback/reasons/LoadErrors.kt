package app.feedback.reasons

/** The server could not be reached. */
object NetworkError : errors.ApiError()

/** Any failure other than a missing connection. */
object GenericError : errors.ApiError()
