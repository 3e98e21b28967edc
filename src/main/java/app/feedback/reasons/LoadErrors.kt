package app.feedback.reasons

/** The server could not be reached. */
object NetworkError : ApiError2()

/** Any failure other than a missing connection. */
object GenericError : ApiError2()
