package state

import app.feedback.reasons.ApiError2

/** The device's position could not be read; the error view's button runs [retry]. */
class LocationError(val retry: () -> Unit) : ApiError2()
